/*
 * Argument options that mark a navigation argument as not accepting null.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder

internal object NonNullableArgument : (NavArgumentBuilder) -> Unit {
  override fun invoke(receiver: NavArgumentBuilder) {
    receiver.nullable = false
  }
}
