/*
 * Builds a composable that ignores its Int argument and shows the countdown details in a
 * DaysToGoCard.
 */
package app.main

import androidx.compose.runtime.Composable
import app.dashboard.CountdownDetails

private fun VideoItemContent2(item: CountdownDetails, changed: Int) =
    @Composable { _: Int ->
        DaysToGoCard(
            model = item
        )
    }
