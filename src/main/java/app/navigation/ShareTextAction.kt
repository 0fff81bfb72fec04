package app.navigation

import android.net.Uri
import androidx.navigation.NavHostController

internal class ShareTextAction(private val navController: NavHostController) : (String, String) -> Unit {
    override fun invoke(text: String, url: String) {
        val templateUrl: String = WebRoute.screen.route
        // Placeholders are replaced by the URI-encoded values, so a url with "?", "&" or "#" still
        // matches the route.
        val replacedString: String = templateUrl.replace("{text}", Uri.encode(text)).replace("{url}", Uri.encode(url))
        navController.navigate(replacedString)
    }
}
