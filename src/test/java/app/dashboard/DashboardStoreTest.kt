/*
 * Walks one signed-in DashboardStore through three states: no monitor, a monitor worn for three
 * days, and offline. Each stage calls load(), which dispatches DefaultAction and runs the main
 * looper until the store publishes a new state that is no longer in progress. The model is then
 * checked for its hero cards, countdown, tips and videos. Going offline is done by setting
 * ConnectionStatusProvider.connected directly, with no Android network callback.
 */
package app.dashboard

import api.ActionType
import api.AlertType
import api.FlowStep
import app.AppTestSupport
import app.core.DashboardModel
import app.di.ConnectionStatusProvider
import app.di.MonitorAction
import mvi.MviState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DashboardStoreTest {
    private val server = StubServer.start()

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun dashboardFollowsTheMonitorAndShowsNoConnectionWhenOffline() {
        AppTestSupport.signIn()
        val koin = AppTestSupport.koin
        // Its connected flag is set directly further down to simulate losing the network.
        val connection = koin.get<ConnectionStatusProvider>()
        val store = koin.get<DashboardStore>()

        // No monitor yet: only the card asking to register one.
        val unregistered = load(store) as DashboardAvailable
        assertEquals(FlowStep.REGISTER_APPLY, unregistered.heroCards.single().step)
        assertEquals(MonitorAction.REGISTER_MONITOR, unregistered.heroCards.single().deviceAction)
        assertTrue(unregistered.countdown.isEmpty())

        // Registered three days ago for a 14-day wear (A123456789 is a ZIO_AT).
        AppTestSupport.registerMonitor(LocalDate.now().minusDays(3))
        val wearing = load(store) as DashboardAvailable
        val countdown = wearing.countdown.single()
        // 14 days prescribed minus 3 worn gives 11 left.
        assertEquals(listOf(14, 11, 3), listOf(countdown.daysPrescribed, countdown.daysLeft, countdown.daysWorn))
        assertEquals(listOf(AlertType.WEARING_AT, AlertType.FLYING_AT, AlertType.FELL_OFF), wearing.tips.map { it.tipType })
        assertEquals(2, wearing.tips[1].pages.size)
        assertEquals(listOf(ActionType.APPLY_AT, ActionType.WEARING_AT, ActionType.REMOVE_AT), wearing.videos.map { it.videoType })
        assertEquals(FlowStep.APPLY_AT, wearing.heroCards.single().step)

        // Offline: the no-connection state replaces the dashboard.
        connection.connected = false
        // assertSame: offline must yield the single NoConnectionActivity object, not an equal
        // copy.
        assertSame(NoConnectionActivity.INSTANCE, load(store))
    }

    /** Dispatches the load and runs the main looper until the store has settled on a new state. */
    private fun load(store: DashboardStore): DashboardModel? {
        // Kept so the wait can tell a newly published state apart from the one already there.
        val before: MviState<DashboardModel> = store.state.value
        store.dispatch(DefaultAction.INSTANCE)
        // The new object must also not be in progress, so a loading step is not mistaken for the
        // result; if no such state comes, awaitMain fails after 20 seconds.
        AppTestSupport.awaitMain { store.state.value !== before && !store.state.value.inProgress }
        return store.state.value.model
    }
}
