package app.di

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.Monitor
import api.MonitorType
import api.OrderType
import api.Profile
import app.logging.Logger2
import app.stubs.InMemoryAndroidKeyStore
import com.squareup.sqldelight.db.SqlDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the app's own Application class is not in the build yet
class ProfilePersistenceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun profileWithItsActiveMonitorIsSavedLoadedAndCleared() {
        InMemoryAndroidKeyStore.install()
        val database = koinApplication {
            modules(module {
                single<Context> { context }
                single(definition = SecurePreferencesDefinition)
                single<KeyManager> { KeyDerivation(get<AppSettings>(), Logger2.Default) }
                single<SqlDriver>(definition = EncryptedDatabaseDefinition)
                single(definition = DatabaseFactory)
            })
        }.koin.get<Database>()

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
        database.database.transaction(body = SaveProfileTransaction(profile, database))
        assertTrue(context.getDatabasePath("myzio.db").exists())

        assertEquals(profile, database.database.transactionWithResult(bodyWithReturn = LoadProfileTransaction(database)))

        database.database.transaction(body = ClearTablesAction(database))

        assertNull(database.database.transactionWithResult(bodyWithReturn = LoadProfileTransaction(database)))
        assertEquals(emptyList<Any>(), database.database.monitorQueries.loadMonitor(42L).executeAsList())
    }
}
