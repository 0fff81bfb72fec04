package symptom

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.EventType
import api.Profile
import api.Symptom
import app.database.queries.AppDatabase
import app.di.AppSettings
import app.di.ConnectionManager
import app.di.ConnectionStatusProvider
import app.di.ConnectivityChangeHandler
import app.di.ConnectivityMonitor
import app.di.Database
import app.history.HistoryAvailable
import app.history.HistoryIntentHandler
import app.history.HistoryRepository
import app.history.HistoryRow
import app.history.HistoryStore
import app.history.HistoryStore2
import app.history.LoadHistoryIntent
import app.logging.Logger2
import app.monitor.api.ApiClient
import app.monitor.api.ConnectionGatedApi
import app.monitor.api.HistoryService
import app.monitor.api.PatientService
import app.monitor.api.SessionService
import app.monitor.api.SymptomService
import app.profile.ProfileCache
import app.profile.ProfileStore
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.NoOpAnalytics
import com.russhwolf.settings.SharedPreferencesSettings
import com.squareup.sqldelight.android.AndroidSqliteDriver
import common.AppInfo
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
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import provider.TextValue
import session.SessionManager
import stubs.server.StubServer
import java.time.LocalDate
import kotlin.time.Duration.Companion.days

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the app's own Application class is not in the build yet
class SymptomStoresTest {
    private val server = StubServer.start()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val koin = startKoin { modules(module { single { context } }) }.koin
    private val client = ApiClient(AppInfo(), Logger2.Default).client
    private val database = Database(AndroidSqliteDriver(AppDatabase.Schema, context, null))
    private val history = HistoryStore(database)
    private lateinit var symptoms: SymptomStateProvider
    private lateinit var historyStore: HistoryStore2
    private lateinit var connectivity: ConnectivityChangeHandler
    private lateinit var sessionManager: SessionManager

    @Before
    fun signInWithAnActiveMonitor() = runBlocking {
        val prefs = SharedPreferencesSettings(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        val settings = AppSettings(prefs, prefs)
        settings.putString(AppSettings.Password, "Password1")
        val profileCache = ProfileCache(ProfileStore(database), Logger2.Default)
        profileCache.set(Profile(id = 1001L, username = "patient@app.example"))
        sessionManager = SessionManager(SessionService(client), profileCache, settings, Logger2.Default)
        // PatientService.setActiveMonitor sends its 4th argument as the monitor's start date.
        val registered = sessionManager.callSecureApi(null, true) { token ->
            PatientService(client).setActiveMonitor(1001L, token, "A123456789", LocalDate.now().minusDays(1).toString())
        }
        profileCache.set((registered as MviEvent.Succeeded).data.patientProfile)

        val monitor = ConnectivityMonitor(context).apply { isConnected.value = true }
        lateinit var manager: ConnectionManager
        val status = ConnectionStatusProvider(monitor, { manager.onConnectionChanged(it) }, Logger2.Default)
        connectivity = ConnectivityChangeHandler(status)
        val gate = ConnectionGatedApi(status, sessionManager, Logger2.Default)
        val symptomRepository = SymptomRepository(SymptomService(client), gate, history, profileCache, settings, NoOpAnalytics(), Logger2.Default)
        val historyRepository = HistoryRepository(HistoryService(client), gate, history, profileCache, Logger2.Default)
        koin.loadModules(listOf(module {
            single { SymptomIntentHandler(symptomRepository) }
            single { HistoryIntentHandler(historyRepository) }
        }))
        symptoms = SymptomStateProvider()
        historyStore = HistoryStore2()
        manager = ConnectionManager(historyStore, symptoms, Logger2.Default)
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
                SymptomService(client).addSymptom(1001L, Symptom(symptoms = "Racing heart", symptomDatetime = Clock.System.now().toString()), token)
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
        (sessionManager.callSecureApi(null, true) { HistoryService(client).getHistory(it, 1001L) } as MviEvent.Succeeded).data.history
    }

    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out: ${symptoms.state.value}, ${historyStore.state.value}" }
            Thread.sleep(10)
        }
    }
}
