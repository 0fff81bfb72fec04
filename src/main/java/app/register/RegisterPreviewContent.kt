/*
 * Draws EmptyActionFirst.Content with null arguments, unless unused masked by 11 equals 2 and
 * composer.s() is true.
 */
package app.register

import h1.i_2

object RegisterPreviewContent : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, unused: Int) {
        if ((unused and 11) != 2 || !composer.s()) {
            EmptyActionFirst.Content(null, null, null, null, composer, 0, 15)
        } else {
            composer.x()
        }
    }
}
