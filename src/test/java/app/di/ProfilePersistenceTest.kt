/*
 * Round-trips a complete Profile, including its active Monitor, through the app's database. It
 * uses the save, load and clear transaction bodies, each run inside the database's transaction or
 * transactionWithResult. AppTestSupport.online() starts the Koin graph that provides Database.
 * stopKoin after each test leaves no global graph behind for the next one.
 */
package app.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.Monitor
import api.MonitorType
import api.OrderType
import api.Profile
import app.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfilePersistenceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = stopKoin()

    @Test
    fun profileWithItsActiveMonitorIsSavedLoadedAndCleared() {
        val database = AppTestSupport.online().get<Database>()

        val profile = Profile(
            id = 42L,
            birthdate = "1970-01-31",
            firstName = "Ada",
            lastName = "Lovelace",
            username = "ada",
            helpContentURL = "https://help.test/monitor.html",
            activeMonitor = Monitor(
                serialNumber = "X100",
                active = true,
                startDate = "2024-05-01T08:00:00Z",
                prescribedDuration = 14,
                type = MonitorType.ZIO_AT,
                orderType = OrderType.HOME_ENROLLMENT,
                registrationVerified = true,
                symptomEntryAllowed = true,
            ),
            registrationDateTime = "2024-04-30T10:00:00Z",
            researchConsent = true,
            researchConsentDateTime = "2024-04-30T10:05:00Z",
        )
        // The save must create an on-disk file named myzio.db in the context's database directory,
        // not just hold the data in memory.
        database.database.transaction(body = SaveProfileTransaction(profile, database))
        assertTrue(context.getDatabasePath("myzio.db").exists())

        // LoadProfileTransaction hands its result back through transactionWithResult, and that
        // result must equal the profile that was saved.
        assertEquals(profile, database.database.transactionWithResult(bodyWithReturn = LoadProfileTransaction(database)))

        database.database.transaction(body = ClearTablesAction(database))

        // After ClearTablesAction, loading yields null and the monitor table has no row left for
        // id 42. This shows the clear reaches both the profile and its monitor.
        assertNull(database.database.transactionWithResult(bodyWithReturn = LoadProfileTransaction(database)))
        assertEquals(emptyList<Any>(), database.database.monitorQueries.loadMonitor(42L).executeAsList())
    }
}
