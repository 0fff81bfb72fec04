/*
 * Builds a lazy-list item renderer that draws the package card at each index as an ActionCard,
 * padded horizontally by the spacing value in dp. The card's action click goes to a handler built
 * from the same model together with the open, dismiss and select callbacks.
 */
package app.main

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.PackageCardModel

/**
 * The handler is built again each time an item's content runs, always tied to the model at that
 * index.
 */
private fun VideoListItems(
    items: List<PackageCardModel>,
    spacing: Float,
    onOpen: () -> Unit,
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit
) = @Composable { _: LazyItemScope, index: Int ->
    ActionCard(
        model = items[index],
        modifier = Modifier
            .padding(horizontal = spacing.dp),
        onActionClick = TipDetailsActionHandler(
            onOpen = onOpen,
            onDismiss = onDismiss,
            details = items[index],
            onSelect = onSelect
        )
    )
}
