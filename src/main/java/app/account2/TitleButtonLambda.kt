package app.account2

import androidx.compose.runtime.Composer
import com.brisatro.myzio.android.R
import toolbars.ClickableTitle

internal class TitleButtonLambda(
    flags: Int,
    private val onClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The body is skipped only when the force bit is clear, the parameter reads as same (2),
        // and the composer allows skipping.
        if ((changed and 0x000B) != 2 || !composer.skipping) {
            composer.startReplaceableGroup(-2055515805)
            val text = androidx.fragment.app.n_2.e(R.string.change_password_title, composer, 1157296644)
            val onClick = this.onClick
            // The click wrapper is rebuilt only when onClick changes. ClickableTitle therefore
            // receives the same instance across recompositions, which lets it skip.
            val invalid = composer.changed(onClick)
            var rememberedValue = composer.rememberedValue()
            if (invalid || rememberedValue === Composer.Empty) {
                val callbackLambda = TitleClickLambda(onClick)
                composer.updateRememberedValue(callbackLambda)
                rememberedValue = callbackLambda
            }
            composer.endReplaceableGroup()
            ClickableTitle(
                text,
                false,
                null,
                null,
                rememberedValue as Function0<Unit>,
                composer,
                0,
                14
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
