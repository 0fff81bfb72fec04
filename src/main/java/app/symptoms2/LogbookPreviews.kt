/*
 * Provides a design-time preview of LogSymptomContent, fed with empty lists, fixed dates and no-op
 * callbacks. It also holds a reusable snackbar host slot that shows each snackbar with default
 * styling.
 */
package app.symptoms2

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import java.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toKotlinInstant

object LogbookPreviews {
    val snackbarHost: @Composable (SnackbarHostState) -> Unit = { hostState ->
        SnackbarHost(hostState) { Snackbar(it) }
    }

    @Preview
    @Composable
    fun previewLogSymptomContent() {
        // Every callback is a shared no-op, so interacting with the preview changes nothing. The
        // trailing empty lambda fills the last parameter.
        LogSymptomContent(
            data = LogSymptoms(
                emptyList(),
                emptyList(),
                emptyList(),
                Instant.parse("2022-07-12T23:40:10Z").toKotlinInstant(),
                LocalDate.parse("2022-07-12"),
                LocalDate.parse("2022-07-12"),
                false,
                null
            ),
            onOtherSymptomSaved = NoOpSymptomHandler,
            onSymptomClicked = NoOpSymptomListener,
            onAskWhen = NoOpItemClickHandler,
            onWhenSelected = NoOpInstantHandler,
            onWhenDismissed = NoOpAction,
        ) {}
    }
}
