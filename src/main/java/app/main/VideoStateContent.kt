/*
 * Builds a composable that renders the profile state in a WelcomeHeader, passing the retry
 * callback through.
 */
package app.main

import androidx.compose.runtime.Composable
import app.profile.BaseProfile

private fun VideoStateContent(state: BaseProfile, onRetry: () -> Unit, changed: Int) =
    @Composable {
        WelcomeHeader(
            state = state,
            onRetry = onRetry
        )
    }
