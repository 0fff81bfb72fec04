/*
 * Composes ViewMonitorScreen for the stored state, forwarding changedFlags with bit 0 set through
 * a1.o0_2.L0.
 */
package app.account2

import account.MonitorDetails

class ProfileSectionContent(
    private val state: MonitorDetails?,
    private val changedFlags: Int,
) : Function2<h1.i_2, Int, Unit> {
    override fun invoke(composer: h1.i_2, changed: Int) {
        ViewMonitorScreen(state, composer, a1.o0_2.L0(changedFlags or 0b0001))
    }
}
