package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The web route's text: a string that may be absent.
 */
internal object TextArgumentOptions : (NavArgumentBuilder) -> Unit {
  override fun invoke(receiver: NavArgumentBuilder) {
    receiver.type = NavType.StringType
    receiver.nullable = true
  }
}
