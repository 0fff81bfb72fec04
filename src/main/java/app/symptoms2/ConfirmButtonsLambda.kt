/*
 * Adds an OK positive button and a Cancel negative button, labelled with the platform's own
 * strings, to the given dialog scope.
 */
package app.symptoms2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vanpra.composematerialdialogs.MaterialDialogScope

object ConfirmButtonsLambda {
    @Composable
    operator fun invoke(column: MaterialDialogScope) {
            column.positiveButton(stringResource(android.R.string.ok))
            column.negativeButton(stringResource(android.R.string.cancel))
    }
}
