package app.symptoms2

import androidx.compose.runtime.Composable
import com.vanpra.composematerialdialogs.MaterialDialogScope

/**
 * Each lambda is created once, so recompositions reuse the same instance.
 */
object ComposableCache {
    val confirmButtonsAlt: @Composable MaterialDialogScope.() -> Unit = { ConfirmButtonsAltLambda(this) }
    val confirmButtons: @Composable MaterialDialogScope.() -> Unit = { ConfirmButtonsLambda(this) }
}
