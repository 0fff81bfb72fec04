/*
 * Builds a lazy-list item renderer that shows the countdown entry at the given index in a
 * DaysToGoCard. The index must lie within the list, or the lookup throws.
 */
package app.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.dashboard.CountdownDetails

private fun VideoItemsRenderer(items: List<CountdownDetails>) =
    @Composable { _: LazyItemScope, index: Int ->
        DaysToGoCard(
            model = items[index]
        )
    }
