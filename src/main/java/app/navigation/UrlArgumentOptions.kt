package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The web route's url: a string that may be absent.
 */
internal object UrlArgumentOptions : (NavArgumentBuilder) -> Unit {
  override fun invoke(receiver: NavArgumentBuilder) {
    receiver.type = NavType.StringType
    receiver.nullable = true
  }
}
