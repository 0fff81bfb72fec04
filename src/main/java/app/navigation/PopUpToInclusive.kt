/*
 * popUpTo options that also pop the target entry itself.
 */
package app.navigation

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
  override fun invoke(receiver: PopUpToBuilder) {
    receiver.inclusive = true
  }
}
