/*
 * Exercises the symptom and history stores against the stub server. Each test signs in, registers
 * a monitor dated yesterday, then drives SymptomStateProvider or HistoryStore2 and polls their
 * state until an expected model appears. Rows are written straight into HistoryStore, connectivity
 * is switched through ConnectivityChangeHandler, and server state is read back through
 * SessionManager.callSecureApi. Koin and the server stop after every test.
 */
package symptom

import api.EventType
import app.AppTestSupport
import api.Symptom
import app.di.ConnectionStatusProvider
import app.di.ConnectivityChangeHandler
import app.history.HistoryAvailable
import app.history.HistoryRow
import app.history.HistoryStore
import app.history.HistoryStore2
import app.history.LoadHistoryIntent
import app.monitor.api.ApiClient
import io.ktor.client.HttpClient
import app.monitor.api.HistoryService
import app.monitor.api.SymptomService
import io.ktor.client.request.post
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import mvi.MviEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import session.SessionManager
import stubs.server.StubServer
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class SymptomStoresTest {
    private val server = StubServer.start()
    private val koin get() = AppTestSupport.koin
    private val client get() = koin.get<HttpClient>()
    private val history get() = koin.get<HistoryStore>()
    private lateinit var symptoms: SymptomStateProvider
    private lateinit var historyStore: HistoryStore2
    /**
     * Builds a new handler on each read; connectivity(false) and connectivity(true) invoke it to
     * switch the reported connection off or on.
     */
    private val connectivity get() = ConnectivityChangeHandler(koin.get<ConnectionStatusProvider>())
    private val sessionManager get() = koin.get<SessionManager>()

    @Before
    fun signInWithAnActiveMonitor() {
        AppTestSupport.signIn()
        AppTestSupport.registerMonitor(LocalDate.now().minusDays(1))
        symptoms = koin.get()
        historyStore = koin.get()
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun aRowNeverSentIsDeletedOnlyOnThePhoneAlsoOffline() {
        val now = Clock.System.now().toString()
        // As the logbook test's comment describes, id -1 with the last field set is a row saved
        // offline and not sent yet.
        history.save(HistoryRow(-1L, now, "A123456789", 1, "", "Fainted", EventType.SYMPTOM_LOG, true, now))
        connectivity(false)

        // Waits until the model is SymptomEntryDeleted and HistoryStore holds no rows at all.
        dispatch(DeleteSymptomEntry(-1L)) { it is SymptomEntryDeleted && history.loadAll(null).isEmpty() }
    }

    @Test
    fun aPendingEditOfAnEntryTheServerNoLongerHasKeepsItsRefusal() {
        val now = Clock.System.now().toString()
        history.save(HistoryRow(999_999L, now, "A123456789", 1, "", "Fainted", EventType.SYMPTOM_LOG, true, now))
        connectivity(false)

        connectivity(true)
        // Passes only once the row is still stored locally and carries a syncError after going
        // back online.
        awaitUntil { history.load(999_999L)?.syncError != null }
        assertEquals(emptyList<Any>(), serverHistory())
    }

    @Test
    fun logbookMergesTheServerHistoryWithLocalRows() {
        runBlocking {
            sessionManager.callSecureApi(null, true) { token ->
                koin.get<SymptomService>().addSymptom(1001L, Symptom(symptoms = "Racing heart", symptomDatetime = Clock.System.now().toString()), token)
            }
            client.post("https://${ApiClient.host}/admin/button_press?serialNumber=A123456789")
        }
        // A row sent before but gone from the server, and one saved offline and not sent yet.
        history.save(HistoryRow(4242L, Clock.System.now().toString(), "A123456789", 1, "", "Chest pain", EventType.SYMPTOM_LOG, true, null))
        history.save(HistoryRow(-1L, Clock.System.now().toString(), "A123456789", 1, "", "Fainted", EventType.SYMPTOM_LOG, true, Clock.System.now().toString()))

        historyStore.dispatch(LoadHistoryIntent)
        // Three rows: the server's symptom and button press plus local row -1; with two symptoms
        // counted below, row 4242 is not among them.
        awaitUntil { (historyStore.state.value.model as? HistoryAvailable)?.historyList?.size == 3 }

        val logbook = historyStore.state.value.model as HistoryAvailable
        // Racing heart from the server plus the local Fainted row.
        assertEquals(2, logbook.symptomCount)
        assertEquals(1, logbook.buttonPressCount)
        // Merging dropped 4242 from the phone since the server lacks it, while unsent row -1
        // stays.
        assertNull(history.load(4242L))
        assertNotNull(history.load(-1L))
    }

    private fun dispatch(intent: SymptomIntent, until: (Any?) -> Boolean = { true }): Any? {
        symptoms.dispatch(intent)
        // Waits for the store to leave progress and for the caller's predicate on the model; by
        // default any finished model passes.
        awaitUntil { !symptoms.state.value.inProgress && until(symptoms.state.value.model) }
        return symptoms.state.value.model
    }

    private fun serverHistory() = runBlocking {
        (sessionManager.callSecureApi(null, true) { koin.get<HistoryService>().getHistory(it, 1001L) } as MviEvent.Succeeded).data.history
    }

    private fun awaitUntil(done: () -> Boolean) = AppTestSupport.awaitMain(10_000, done)
}
