package app.navigation

import androidx.navigation.NavHostController

internal class ShareTextAction(private val navController: NavHostController) : (String, String) -> Unit {
    override fun invoke(text: String, url: String) {
        val templateUrl: String = WebRoute.route
        // Placeholders are replaced as given: with route "web/{text}/{url}", text "hi" and url "x"
        // give "web/hi/x".
        val replacedString: String = templateUrl.replace("{text}", text).replace("{url}", url)
        navController.navigate(replacedString)
    }
}
