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
import com.brisatro.myzio.android.R
import io.ktor.client.request.post
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import mvi.MviEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import provider.TextValue
import session.SessionManager
import stubs.server.StubServer
import java.time.LocalDate
import kotlin.time.Duration.Companion.days

@RunWith(RobolectricTestRunner::class)
class SymptomStoresTest {
    private val server = StubServer.start()
    private val koin get() = AppTestSupport.koin
    private val client get() = koin.get<HttpClient>()
    private val history get() = koin.get<HistoryStore>()
    private lateinit var symptoms: SymptomStateProvider
    private lateinit var historyStore: HistoryStore2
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
    fun savingANewEntrySendsItAndStoresTheSyncedRow() {
        logChestPain()

        val row = history.loadAll(null).single()
        assertTrue(row.id > 0)
        assertNull(row.savedDateTime)
        assertEquals("Chest pain", row.symptoms)
        assertEquals("Walking", row.activities)
        assertEquals(listOf(row.id), serverHistory().map { it.id })

        // Before the monitor's start date: not sent, the "not saved" prompt; Continue sends it anyway.
        dispatch(CreateSymptomEntry(0)) { it is SymptomEntryAvailable }
        dispatch(SetSymptomType("Fainted", true, false))
        dispatch(SetSymptomDateTime(Clock.System.now() - 3.days))
        dispatch(SaveSymptomEntry) { it is SymptomEntryNotSaved }
        assertEquals(1, history.loadAll(null).size)
        dispatch(DismissAction.INSTANCE) { it is ExitWithMessage }
        assertEquals(2, serverHistory().size)
    }

    @Test
    fun editingAnEntryPatchesItOnTheServer() {
        val id = logChestPain()

        dispatch(CreateSymptomEntry(id)) { it is SymptomEntryAvailable }
        dispatch(SetSymptomType("Fainted", true, false))
        val exit = dispatch(SaveSymptomEntry) { it is ExitWithMessage } as ExitWithMessage

        assertEquals(TextValue.Resource(R.string.symptom_edit_loading), exit.label)
        assertEquals("Chest pain, Fainted", history.load(id)!!.symptoms)
        assertEquals("Chest pain, Fainted", serverHistory().single { it.id == id }.symptoms)
    }

    @Test
    fun deletingAnEntryRemovesItOnTheServerAndLocally() {
        val id = logChestPain()

        dispatch(DeleteSymptomEntry(id)) { it is SymptomEntryDeleted }
        assertNull(history.load(id))
        assertTrue(serverHistory().isEmpty())

        // A row never sent (id <= 0) is only removed locally, which works offline too.
        connectivity(false)
        val localId = logChestPain(exit = { it is ErrorMessage })
        assertTrue(localId < 0)
        dispatch(DeleteSymptomEntry(localId)) { it is SymptomEntryDeleted && history.loadAll(null).isEmpty() }
    }

    @Test
    fun entriesSavedOfflineAreSentOnReconnect() {
        connectivity(false)
        val localId = logChestPain(exit = { it is ErrorMessage })
        val pending = history.load(localId)!!
        assertTrue(localId < 0)
        assertNotNull(pending.savedDateTime)
        // A pending edit of an entry the server no longer has: the refusal is kept on the row.
        history.save(pending.copy(id = 999_999L))

        connectivity(true)
        awaitUntil { history.loadAll(null).none { it.savedDateTime != null && it.syncError == null } }

        val sent = history.loadAll(null).single { it.savedDateTime == null }
        assertEquals(listOf(sent.id), serverHistory().map { it.id })
        assertNull(history.load(localId))
        assertNotNull(history.load(999_999L)!!.syncError)
        awaitUntil { historyStore.state.value.model is HistoryAvailable }
        assertTrue(historyStore.state.value.error.isEmpty())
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
        awaitUntil { (historyStore.state.value.model as? HistoryAvailable)?.historyList?.size == 3 }

        val logbook = historyStore.state.value.model as HistoryAvailable
        assertEquals(2, logbook.symptomCount)
        assertEquals(1, logbook.buttonPressCount)
        assertNull(history.load(4242L))
        assertNotNull(history.load(-1L))
    }

    /** Logs "Chest pain" while walking through the symptom store; returns the row's id. */
    private fun logChestPain(exit: (Any?) -> Boolean = { it is ExitWithMessage }): Long {
        dispatch(CreateSymptomEntry(0)) { it is SymptomEntryAvailable }
        dispatch(SetSymptomType("Chest pain", true, false))
        dispatch(SetSymptomActivity("Walking", true, false))
        dispatch(SetSymptomDuration(2))
        dispatch(SaveSymptomEntry, exit)
        return history.loadAll(null).single { it.symptoms == "Chest pain" }.id
    }

    private fun dispatch(intent: SymptomIntent, until: (Any?) -> Boolean = { true }): Any? {
        symptoms.dispatch(intent)
        awaitUntil { !symptoms.state.value.inProgress && until(symptoms.state.value.model) }
        return symptoms.state.value.model
    }

    private fun serverHistory() = runBlocking {
        (sessionManager.callSecureApi(null, true) { koin.get<HistoryService>().getHistory(it, 1001L) } as MviEvent.Succeeded).data.history
    }

    private fun awaitUntil(done: () -> Boolean) = AppTestSupport.awaitMain(10_000, done)
}
