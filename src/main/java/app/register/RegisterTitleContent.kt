/*
 * Shows a TitleBar whose text is the register_zio_1_screen string, passing false and null for its
 * other arguments, or calls composer.x() when the flag check fails.
 */
package app.register

import app.ui.TitleBar
import com.brisatro.myzio.android.R
import h1.i_2

object RegisterTitleContent : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, unused: Int) {
        if ((unused and 11) != 2 || !composer.s()) {
            // Only the string lookup sits between composer.e and composer.G, and TitleBar.Content
            // is called after both.
            composer.e(-2055515805)
            val zio1Screen = t7.a_2.I(R.string.register_zio_1_screen, composer)
            composer.G()
            TitleBar.Content(
                zio1Screen,
                false,
                null,
                null,
                null,
                composer,
                0,
                30,
            )
        } else {
            composer.x()
        }
    }
}
