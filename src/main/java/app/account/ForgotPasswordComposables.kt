/*
 * Holds two cached composable lambdas for button rows on the login screen. One draws a fingerprint
 * icon beside the biometrics label, and the other draws the forgot-password label in the theme's
 * secondary color. Each lambda reads its string inside a replaceable group and takes its text
 * style from the theme's typography local. Both skip drawing when the composer reports that
 * nothing changed. The init block also builds a lambda that renders LoginScreen with every
 * argument null.
 */
package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.icons.ZioIcon
import app.resources.ScaleCalculator
import app.textfield.BasicText
import app.theme.ZioTheme
import app.util.Helpers
import com.brisatro.myzio.android.R

@OptIn(InternalComposeApi::class)
object ForgotPasswordComposables {
    val biometricsButtonContent: ComposableLambda =
        composableLambdaInstance(
            -1562652232,
            false,
            { _: RowScope, composer: Composer, changedValue: Int ->
                if ((changedValue and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Fingerprint icon, padded at its end
                    ZioIcon.Renderer.Icon(
                        ZioIcon.Glyph.Fingerprint,
                        Helpers.padding(modifier, 0F, 0F, 8F, 0F, 11),
                        null,
                        composer,
                        6,
                        2
                    )
                    // The group wraps only the string lookup and uses the same key as every other
                    // such lookup in these files.
                    composer.startReplaceableGroup(-2055515805)
                    val stringResource =
                        ScaleCalculator.stringResource(
                            R.string.login_action_use_biometrics,
                            composer
                        )
                    composer.endReplaceableGroup()
                    // Flag 52 sets bits 2, 4 and 5, one each for the 0L color, null and 0
                    // arguments; the forgot-password text passes a theme color and uses 48, which
                    // leaves bit 2 clear.
                    BasicText(
                        stringResource,
                        modifier,
                        0L,
                        composer.consume(ZioTheme.LocalTypography).body3,
                        null,
                        0,
                        composer,
                        48,
                        52
                    )
                }
            }
        )
    val forgotPasswordButtonContent: ComposableLambda =
        composableLambdaInstance(
            -1578281240,
            false,
            { _: RowScope, composer: Composer, changedValue: Int ->
                if ((changedValue and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-2055515805)
                    val stringResource =
                        ScaleCalculator.stringResource(
                            R.string.login_action_forgot_password,
                            composer
                        )
                    composer.endReplaceableGroup()
                    BasicText(
                        stringResource,
                        Modifier,
                        composer.consume(ZioTheme.LocalColors).secondaryColor,
                        composer.consume(ZioTheme.LocalTypography).body3,
                        null,
                        0,
                        composer,
                        48,
                        48
                    )
                }
            }
        )

    init {
        composableLambdaInstance(
            -1593561374,
            false,
            { composer: Composer, changedValue: Int ->
                if ((changedValue and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The last mask, 127, sets seven bits, one for each null argument passed to
                    // LoginScreen.
                    LoginScreen(null, null, null, null, null, null, null, composer, 0, 127)
                }
            }
        )
    }
}
