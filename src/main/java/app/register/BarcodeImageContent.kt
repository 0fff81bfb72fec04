/*
 * Passes the barcode_circle_yes drawable and the app_name string, both resolved through composer,
 * to q0.p1_2.a, but only when the float from scaffold.d() is 340 or more.
 */
package app.register

import com.brisatro.myzio.android.R
import h1.i_2
import t0.p_2

object BarcodeImageContent : Function3<p_2, i_2, Int, Unit> {
    override fun invoke(scaffold: p_2, composer: i_2, unused: Int) {
        // When no bit of 14 is set in unused, composer.I(scaffold) decides whether 4 or 2 is
        // added.
        val actual = if ((unused and 14) == 0) unused or (if (composer.I(scaffold)) 4 else 2) else unused
        if ((actual and 91) != 18 || !composer.s()) {
            // The image is only shown when there is enough room for it
            if (scaffold.d().compareTo(340f) >= 0) {
                q0.p1_2.a(
                    q2.b_2.a(R.drawable.barcode_circle_yes, composer),
                    t7.a_2.I(R.string.app_name, composer),
                    null,
                    null,
                    l2.f.a_2.a,
                    0f,
                    null,
                    composer,
                    24584,
                    108,
                )
            }
        } else {
            composer.x()
        }
    }
}
