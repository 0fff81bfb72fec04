/*
 * Draws BarcodeScreen.Content with a new PreviewViewModel and null for the remaining arguments;
 * composer.x() runs instead when unused masked by 11 equals 2 and composer.s() is true.
 */
package app.register

import app.preview.PreviewViewModel
import h1.i_2

object ScaffoldPreviewContent : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, unused: Int) {
        if ((unused and 11) != 2 || !composer.s()) {
            BarcodeScreen.Content(
                null,
                PreviewViewModel(),
                null,
                null,
                null,
                null,
                null,
                composer,
                64,
                125,
            )
        } else {
            composer.x()
        }
    }
}
