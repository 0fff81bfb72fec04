/*
 * Options that avoid stacking a second copy of a destination already on top.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

internal object LaunchSingleTopOptions : (NavOptionsBuilder) -> Unit {
  override fun invoke(receiver: NavOptionsBuilder) {
    receiver.launchSingleTop = true
  }
}
