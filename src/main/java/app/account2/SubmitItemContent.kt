/*
 * Draws SubmitItemLayout with a new submit action each time. When the changed mask gives 16 and
 * composer.s() is true, only composer.x() runs instead.
 */
package app.account2

import account.AccountStore

class SubmitItemContent(
    private val viewModel: AccountStore,
    private val scope: fg.e0_2,
) : Function3<u0.f, h1.i_2, Int, Unit> {
    override fun invoke(itemScope: u0.f, composer: h1.i_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.x()
        } else {
            SubmitItemLayout(SubmitActionLambda(viewModel, scope), composer, 0)
        }
    }
}
