/*
 * Builds a composable that renders the tip in a TipCard, sending its blob download click to the
 * retry callback.
 */
package app.main

import androidx.compose.runtime.Composable
import app.dashboard.TipDetails

private fun VideoContentBody(state: TipDetails, onRetry: () -> Unit, changed: Int) =
    @Composable {
        TipCard(
            listItem = state,
            onBlobDownloadClick = onRetry
        )
    }
