/*
 * Provides a cached lambda that draws a top bar titled with the password-changed string and skips
 * the draw when its flags report no change. The init block builds a second lambda that renders
 * PasswordChangedScreen with both leading arguments null.
 */
package app.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.resources.ScaleCalculator
import app.symptoms.TopBarWithTitle
import com.brisatro.myzio.android.R

object PasswordChangedComposables {
    val passwordChangedContent: ComposableLambda =
        composableLambdaInstance(
            491991706,
            false,
            { composer: Composer, changedValue: Int ->
                if ((changedValue and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The string lookup sits in its own replaceable group, so its slot stays apart
                    // from the top bar's.
                    composer.startReplaceableGroup(-2055515805)
                    val stringResource =
                        ScaleCalculator.stringResource(R.string.password_changed_screen, composer)
                    composer.endReplaceableGroup()
                    TopBarWithTitle(
                        stringResource,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        30
                    )
                }
            }
        )

    init {
        composableLambdaInstance(
            1984331954,
            false,
            { composer: Composer, changedValue: Int ->
                if ((changedValue and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Mask 3 sets the two low bits, one for each null argument passed.
                    PasswordChangedScreen(null, null, composer, 0, 3)
                }
            }
        )
    }
}
