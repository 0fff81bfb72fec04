/*
 * Draws backButton with a modifier built from horizontalPadding, and runs onBackClick on click
 * through an ActionRunner wrapper that is cast to () -> Unit before the call.
 */
package app.main

import d8.n6_2

class BackButtonItem(
    private val horizontalPadding: Float,
    private val onBackClick: () -> Unit,
    flags: Int
) : (u0.f, h1.i_2, Int) -> Unit {

    /**
     * Renders the back button with horizontal padding.
     */
    override fun invoke(
        scope: u0.f,
        composer: h1.i_2,
        changed: Int
    ) {
        // 0x51 keeps bits 1, 16 and 64, so changed = 16 masks to 16 and can take the composer.x()
        // path, while changed = 17 masks to 17 and always draws.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.x()
        } else {
            val modifier = n6_2.K(
                t1.f.a_2.f,
                horizontalPadding,
                0.0f,
                2
            )
            composer.e(1157296644)
            val action = onBackClick
            val actionChanged = composer.I(action)
            var onClick = composer.f()
            // Reuses the remembered click handler unless the action changed.
            if (actionChanged || onClick == h1.i_2.a_2.a) {
                onClick = ActionRunner(action)
                composer.C(onClick)
            }
            composer.G()
            backButton(
                modifier,
                onClick as () -> Unit,
                composer,
                6,
                0
            )
        }
    }
}
