/*
 * Draws StartDateScreen.Content with a new PreviewViewModel on each call and null for the other
 * arguments; if unused masked by 11 equals 2 and composer.s() is true, composer.x() runs instead.
 */
package app.register

import app.preview.PreviewViewModel
import h1.i_2

object DatePickerPreviewContent : Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, unused: Int) {
        if ((unused and 11) != 2 || !composer.s()) {
            StartDateScreen.Content(
                null,
                PreviewViewModel(),
                null,
                null,
                null,
                null,
                composer,
                64,
                61,
            )
        } else {
            composer.x()
        }
    }
}
