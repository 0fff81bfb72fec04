/*
 * Registers the main navigation destinations on a NavGraphBuilder: one route per MainCategory,
 * then routes for VideoPlayerRoute, TipDetailsNavDestination and ContentTypeRoute, and finally
 * whatever the caller supplies in extraGraph.
 */
package app.main

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

/**
 * navController is captured by every destination's content so those screens can navigate, and
 * extraGraph lets callers add routes without changing this class.
 */
class TipNavGraphBuilder(
    private val navController: NavHostController,
    private val extraGraph: NavGraphBuilder.() -> Unit
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {

        // Only the messages tab takes the messages deep link.
        MainCategory.values().forEach { category ->
            builder.composable(
                route = category.toRoute(),
                deepLinks = if (category != MainCategory.MESSAGES) emptyList() else listOf(
                    navDeepLink(MessagesDeepLink())
                ),
                content = {
                    MainCategoryScreen(
                        navController = navController,
                        backStackEntry = it,
                        category = category
                    )
                }
            )
        }

        builder.composable(
            route = EncodableTypeE.route,
            content = { VideoPlayerRoute(navController, it) }
        )

        // Argument definitions come from TipDetailsRoute, and each content lambda gets the
        // NavBackStackEntry that the destination reads its arguments from.
        builder.composable(
            route = TipDetailsRoute.route,
            arguments = TipDetailsRoute.arguments,
            content = { TipDetailsNavDestination(navController, it) }
        )

        builder.composable(
            route = VideoDetailsDestination.route,
            arguments = VideoDetailsDestination.arguments,
            content = { ContentTypeRoute(navController, it) }
        )

        // Runs last, so the extra destinations are added after the built-in ones.
        extraGraph(builder)
    }
}
