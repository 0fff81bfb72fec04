/*
 * Tests how AppSettings splits keys between a secure store and the plain SharedPreferences file
 * unsecure_settings. It also tests how KeyDerivation builds the database passphrase from a salt
 * that is kept in the secure store. InMemoryAndroidKeyStore is installed before each test so that
 * the secure store has a key store to work with under Robolectric. settings() uses koinApplication
 * rather than the global Koin context, so no stopKoin is needed between calls.
 */
package app.di

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.logging.Logger2
import app.stubs.InMemoryAndroidKeyStore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Base64
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // each settings() is a fresh graph, as a restarted app reads the stores
class SecureSettingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun installKeyStore() = InMemoryAndroidKeyStore.install()

    private fun settings(): AppSettings =
        koinApplication {
            modules(module {
                single<Context> { context }
                // The graph holds only a Context and SecurePreferencesDefinition, so that
                // definition must build AppSettings from the Context alone.
                single(definition = SecurePreferencesDefinition)
            })
        }.koin.get()

    private fun plainPrefs() = context.getSharedPreferences("unsecure_settings", Context.MODE_PRIVATE)

    @Test
    fun databasePassphraseIsDerivedFromASaltKeptInTheSecureStore() {
        val settings = settings()
        // After deriveKey runs, the salt can be read from AppSettings.SecretKey as Base64 text.
        val key = KeyDerivation(settings, Logger2.Default).deriveKey()

        // The passphrase is the Base64 text of 16 PBKDF2-HMAC-SHA256 bytes (1000 iterations).
        val salt = Base64.getDecoder().decode(settings.getString(AppSettings.SecretKey))
        assertEquals(16, salt.size)
        // A key length of 128 bits gives the 16 bytes. Their Base64 text is 24 characters long,
        // since 16 bytes make 6 groups of 3 once padded.
        val spec = PBEKeySpec("PBKDF2_PASSWORD_PLACEHOLDER".toCharArray(), salt, 1000, 128)
        val pbkdf2 = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        assertArrayEquals(Base64.getEncoder().encode(pbkdf2), key)
        // The salt's key must not appear in the plain file.
        assertFalse(plainPrefs().contains("SecretKey"))

        // A second, separate graph reads the same salt back from the secure store, so deriveKey
        // yields byte-for-byte the same passphrase.
        assertArrayEquals(key, KeyDerivation(settings(), Logger2.Default).deriveKey())
    }

    @Test
    fun secureKeysGoToTheSecureStoreAndPlainKeysToThePlainStore() {
        val settings = settings()
        settings.putBoolean(AppSettings.OnboardingCompleted, true)
        settings.putString(AppSettings.AuthToken, "token")

        // OnboardingCompleted lands in the plain file under ONBOARDING_COMPLETED. AuthToken stays
        // out of that file, yet a new graph still reads it back, so it went to the secure store.
        assertTrue(plainPrefs().getBoolean("ONBOARDING_COMPLETED", false))
        assertFalse(plainPrefs().contains("AuthToken"))
        assertEquals("token", settings().getString(AppSettings.AuthToken))
        // A key that was never written reads as null, not as a default value.
        assertNull(settings.getString(AppSettings.NewPassword))
    }
}
