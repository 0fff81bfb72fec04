/*
 * Builds a new MutableState for a nullable description on each call. A null description becomes an
 * empty string and any other value is kept unchanged.
 */
package app.account

import androidx.compose.runtime.mutableStateOf

class NullToEmptyStringSupplier(
  private val descText: String?,
) : () -> Any {
  override fun invoke(): Any {
    val contentDescription = descText
    val fallbackDescription = if (contentDescription == null) {
      ""
    } else {
      contentDescription
    }
    return mutableStateOf(fallbackDescription)
  }
}
