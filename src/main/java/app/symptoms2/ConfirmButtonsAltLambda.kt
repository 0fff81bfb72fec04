package app.symptoms2

import androidx.compose.runtime.Composer
import app.ui.stringResource
import com.vanpra.composematerialdialogs.MaterialDialogScope

/**
 * Same buttons as ConfirmButtonsLambda, kept as a separate object with its own cache key in
 * ComposableCache.
 */
object ConfirmButtonsAltLambda : Function3<MaterialDialogScope, Composer, Int, Unit> {
    override fun invoke(column: MaterialDialogScope, p2: Composer, p3: Int) {
        var changed = p3
        // When the column's state is unknown, the composer decides it: 4 means changed, 2 means
        // unchanged.
        if ((changed and 14) == 0) {
            changed = changed or if (p2.changed(column)) 4 else 2
        }
        if ((changed and 91) != 18 || !p2.skipping) {
            column.positiveButton(stringResource(android.R.string.ok, p2))
            column.negativeButton(stringResource(android.R.string.cancel, p2))
        } else {
            p2.skipToGroupEnd()
        }
    }
}
