/*
 * Passes the ok string to dialog.b and the cancel string to dialog.a, both resolved through
 * composer, with flags built from unused.
 */
package app.register

import h1.i_2
import td.c_2

object MaterialDialogContent : Function3<c_2, i_2, Int, Unit> {
    override fun invoke(dialog: c_2, composer: i_2, unused: Int) {
        var actual = unused
        if ((unused and 14) == 0) {
            actual = unused or if (composer.I(dialog)) 4 else 2
        }
        if ((actual and 91) != 18 || !composer.s()) {
            // For actual 4: 4 shl 15 is 131072, which the 458752 mask keeps, and adding 262144
            // gives 393216.
            dialog.b(
                t7.a_2.I(android.R.string.ok, composer),
                null,
                null,
                false,
                null,
                composer,
                actual shl 15 and 458752 or 262144,
                30,
            )
            // The same pattern applies here: actual 4 gives 16384, and ORing in 32768 yields
            // 49152.
            dialog.a(
                t7.a_2.I(android.R.string.cancel, composer),
                null,
                null,
                null,
                composer,
                actual shl 12 and 57344 or 32768,
                14,
            )
        } else {
            composer.x()
        }
    }
}
