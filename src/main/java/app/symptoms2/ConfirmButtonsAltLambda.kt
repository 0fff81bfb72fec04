package app.symptoms2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vanpra.composematerialdialogs.MaterialDialogScope

/**
 * Same buttons as ConfirmButtonsLambda, kept as a separate object with its own entry in
 * ComposableCache.
 */
object ConfirmButtonsAltLambda {
    @Composable
    operator fun invoke(column: MaterialDialogScope) {
            column.positiveButton(stringResource(android.R.string.ok))
            column.negativeButton(stringResource(android.R.string.cancel))
    }
}
