package app.symptoms2

import androidx.compose.runtime.Composable
import com.vanpra.composematerialdialogs.MaterialDialogButtons

/**
 * Each lambda is created once, so recompositions reuse the same instance.
 */
object ComposableCache {
    val confirmButtonsAlt: @Composable MaterialDialogButtons.() -> Unit = { ConfirmButtonsAltLambda(this) }
    val confirmButtons: @Composable MaterialDialogButtons.() -> Unit = { ConfirmButtonsLambda(this) }
}
