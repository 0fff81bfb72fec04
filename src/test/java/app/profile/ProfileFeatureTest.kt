/*
 * Runs ProfileFeature against the local StubServer through the app's Koin graph. signIn logs in
 * the demo patient, and load dispatches GetProfile and pumps the main looper until the job
 * completes. The tests then compare the feature's state with ProfileCache and ProfileStore, first
 * after an update made through SessionManager, then with ConnectionStatusProvider switched off.
 * Offline, the feature falls back to the cached names and reports no error.
 */
package app.profile

import android.os.Looper
import app.AppTestSupport
import app.di.ConnectionStatusProvider
import app.monitor.api.ProfileService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import mvi.MviEvent
import mvi.MviState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionManager
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ProfileFeatureTest {
    private val server = StubServer.start()
    /**
     * A getter rather than a stored value. The graph only exists once signIn has run, and stopKoin
     * ends it after each test, so every use looks it up again.
     */
    private val koin get() = AppTestSupport.koin
    private val connectivity get() = koin.get<ConnectionStatusProvider>()
    private val cache get() = koin.get<ProfileCache>()
    private val sessionManager get() = koin.get<SessionManager>()
    private val profileService get() = koin.get<ProfileService>()

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    /** Signs in as the demo patient through the app's account store; the profile store is the app's. */
    private fun signIn(): ProfileFeature {
        AppTestSupport.signIn()
        return koin.get()
    }

    private fun ProfileFeature.load(): MviState<BaseProfile> {
        // Uses a fresh scope for each call, and the returned job is what the loop below waits on.
        val job = launchDispatch(GetProfile, CoroutineScope(SupervisorJob()))
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 s. Idling the main looper runs work posted to it, and the short sleep
        // lets other threads make progress between checks.
        while (!job.isCompleted) {
            check(System.currentTimeMillis() < deadline) { "GetProfile did not finish" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Read after the job has completed, so the state holds the outcome of this GetProfile.
        return state.value
    }

    @Test
    fun profileIsLoadedCachedAndRefreshedAfterAnUpdate() {
        val feature = signIn()

        val loaded = feature.load()
        val profile = cache.get()!!
        // An online load yields ProfileAvailable, built from the same profile the cache now holds.
        val model = loaded.model as ProfileAvailable
        assertEquals(profile.firstName, model.firstName)
        assertEquals("patient@app.example", model.username)
        assertTrue(profile.lastName.isNotEmpty() && profile.birthdate.isNotEmpty())
        // Saved to the database, not only held in memory.
        assertEquals(profile, koin.get<ProfileStore>().load(null))

        // The update goes through SessionManager with the session token, bypassing the feature, so
        // the feature only sees the change on its next load.
        val update = runBlocking {
            sessionManager.callSecureApi(null, true) { token ->
                profileService.updateProfile(profile.id, token, firstName = "Grace")
            }
        }
        assertTrue(update is MviEvent.Succeeded)

        val refreshed = feature.load()
        assertEquals("Grace", (refreshed.model as ProfileAvailable).firstName)
        // The refreshed load also rewrites the cache, where only firstName differs from before.
        assertEquals(profile.copy(firstName = "Grace"), cache.get())
        assertEquals(emptyList<Any>(), refreshed.error)
    }

    @Test
    fun withoutAConnectionTheCachedNamesAreShownAsProfileNotAvailable() {
        val feature = signIn()
        val online = feature.load().model as ProfileAvailable
        val profile = cache.get()

        // connected can be set directly on the provider, so the gate closes without touching any
        // network state.
        connectivity.connected = false
        val offline = feature.load()

        // Offline, the model carries the names and symptom flag from the last online load. No
        // error is reported, and the cache is left as it was.
        assertEquals(ProfileNotAvailable(online.firstName, online.lastName, online.symptomLoggingEnabled), offline.model)
        assertEquals(emptyList<Any>(), offline.error)
        assertEquals(profile, cache.get())
    }
}
