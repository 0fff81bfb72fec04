/*
 * Wraps a nullable text in a new MutableState on each call and uses an empty string when the text
 * is null.
 */
package app.account

import androidx.compose.runtime.mutableStateOf

class NullToEmptyStringProvider(
  private val text: String?,
) : () -> Any {
  override fun invoke(): Any {
    val localizedText = text
    val fallbackText = if (localizedText == null) {
      ""
    } else {
      localizedText
    }
    return mutableStateOf(fallbackText)
  }
}
