package app.symptoms2

import symptom.SymptomItem

// Menu item handler that forwards clicks to the provided callback.
class MenuItemSelectHandler(
    private val onMenuItemSelected: (SymptomItem) -> Unit
) : Function1<SymptomItem, Unit> {
    override fun invoke(menuItem: SymptomItem) {
        // Passes the clicked item through unchanged.
        onMenuItemSelected(menuItem)
    }
}
