/*
 * Scrolls the sheet to its selected item with no condition, unlike openedStateCoroutine.
 */
package app.symptoms2

import app.symptoms.ScrollState

suspend fun showPromptCoroutine(sheetState: ScrollState) {
    scrollToSelectedItem(sheetState)
}
