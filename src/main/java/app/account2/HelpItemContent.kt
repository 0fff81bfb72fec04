/*
 * Draws the help section. It shows a section title for the help string, then a customer-care row
 * whose click forwards to the callback given at construction. The constructor's flags value is not
 * stored.
 */
package app.account2

import com.brisatro.myzio.android.R

class HelpItemContent(
    flags: Int,
    private val onHelpClick: Function0<Unit>,
) : Function3<u0.f, h1.i_2, Int, Unit> {
    override fun invoke(itemScope: u0.f, composer: h1.i_2, changed: Int) {
        // When the changed value masked with 0x51 equals 16 and composer.s() returns true, only
        // composer.x() is called and neither the title nor the row is emitted.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.x()
        } else {
            composer.e(-2055515805)
            val helpTitle = t7.a_2.I(R.string.profile_help, composer)
            composer.G()
            SectionTitle(0, composer, helpTitle)
            composer.e(-2055515805)
            val careTitle = androidx.fragment.app.n_2.e(R.string.profile_call_customer_care, composer, 1157296644)
            val action = onHelpClick
            val actionChanged = composer.I(action)
            var onClick = composer.f()
            // Remembered click action, rebuilt only when the callback changes
            if (actionChanged || onClick == h1.i_2.a_2.a) {
                onClick = ForwardCallbackAction(action)
                composer.C(onClick)
            }
            composer.G()
            CustomerCareRow(careTitle, onClick as Function0<Unit>, composer, 0)
        }
    }
}
