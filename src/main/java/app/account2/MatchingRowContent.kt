/*
 * Shows rowData.a() with showMessage when it exactly equals expectedText, and otherwise with
 * errorSnackbar. Each branch wraps its call in composer.e and composer.G, using its own integer.
 */
package app.account2

import app.symptoms.errorSnackbar
import app.symptoms.showMessage

class MatchingRowContent(val expectedText: String) : Function3<c1.j3_2, h1.i_2, Int, Unit> {
    override fun invoke(rowData: c1.j3_2, composer: h1.i_2, flags: Int) {
        if (rowData.a() == expectedText) {
            composer.e(1776408611)
            showMessage(rowData.a(), null, null, 0L, 0L, 0.0f, composer, 0, 62)
            composer.G()
        } else {
            composer.e(1776408687)
            errorSnackbar(rowData.a(), null, composer, 0, 2)
            composer.G()
        }
    }
}
