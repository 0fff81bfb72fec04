package app.account2

import app.symptoms.TopBarWithTitle
import com.brisatro.myzio.android.R

/**
 * Composable title bar. The back action is rebuilt only when onBack changes or the slot is still
 * empty, so the same instance survives recompositions.
 */
class TitleBarContent(@Suppress("UNUSED_PARAMETER") key: Int, val onBack: () -> Unit) : Function2<h1.i_2, Int, Unit> {
    override fun invoke(composer: h1.i_2, flags: Int) {
        // When the masked flags equal 2 and composer.s() returns true, nothing is emitted and
        // composer.x() runs instead.
        if (!((flags and 0xB) == 2 && composer.s())) {
            composer.e(-2055515805)
            val title = androidx.fragment.app.n_2.e(R.string.my_monitor_title, composer, 1157296644)
            val changed = composer.I(onBack)
            var action = composer.f()
            if (changed || action == h1.i_2.a_2.a) {
                action = ActionInvoker(onBack)
                composer.C(action)
            }
            composer.G()
            TopBarWithTitle(title, false, null, null, action as () -> Unit, composer, 0, 14)
            // Returning here keeps composer.x() from running after the bar has been emitted.
            return
        }
        composer.x()
    }
}
