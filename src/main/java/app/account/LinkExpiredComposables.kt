/*
 * Provides a cached lambda that draws a top bar titled with the link-expired string and skips the
 * draw when its flags show no change. Its init block builds another lambda that renders
 * LinkExpiredScreen with all three leading arguments null.
 */
package app.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.resources.ScaleCalculator
import app.symptoms.TopBarWithTitle
import com.brisatro.myzio.android.R

object LinkExpiredComposables {
    val linkExpiredContent: ComposableLambda =
        composableLambdaInstance(
            820028510,
            false,
            { composer: Composer, changedValue: Int ->
                if ((changedValue and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-2055515805)
                    val stringResource =
                        ScaleCalculator.stringResource(R.string.link_expired_screen, composer)
                    composer.endReplaceableGroup()
                    // Mask 30 sets bits 1 to 4, one for each argument after the title, and leaves
                    // the title's bit 0 clear.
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
            -1893966225,
            false,
            { composer: Composer, changedValue: Int ->
                if ((changedValue and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    LinkExpiredScreen(null, null, null, composer, 0, 7)
                }
            }
        )
    }
}
