/*
 * Scrolls the sheet to its selected item only when the current login status is Opened. For any
 * other status it returns without scrolling.
 */
package app.symptoms2

import androidx.compose.runtime.State
import com.brisatro.myzio.android.common.LoginStatus
import app.symptoms.ScrollState

suspend fun openedStateCoroutine(
    sheetState: ScrollState,
    loginState: State<LoginStatus>
) {
    if (loginState.value == LoginStatus.Opened) {
        scrollToSelectedItem(sheetState)
    }
}
