/*
 * Connects NavController callbacks to VideoDetailsScreen: VideoUrlHandler opens the player for a
 * URL, PopBackStackAction pops the back stack, and TestTagSemantics tags the modifier with the
 * entry's route.
 */
package app.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import api.ActionType

/**
 * Shows the details screen for the content type given in the navigation arguments.
 */
@Composable
fun ContentTypeRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
) {
        // A missing "type" argument makes the !! below throw NullPointerException, and valueOf
        // throws IllegalArgumentException for any string that is not exactly an ActionType
        // constant name.
        val typeStr = backStackEntry.arguments?.getString("type")
        val type = ActionType.valueOf(typeStr!!)
        val modifier = Modifier
        val modifierChain = modifier.semantics(
            false,
            TestTagSemantics(backStackEntry)
        )
        VideoDetailsScreen(
            type,
            modifierChain,
            onPlayVideo = VideoUrlHandler(navController),
            onClose = PopBackStackAction(navController),
        )
}
