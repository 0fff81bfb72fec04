/*
 * Each test may set the minimumRequiredVersion system property, then start a StubServer or none.
 * It then asks StatusComponent to check StatusKey and polls the resulting model to see where the
 * app routes: onboarding, update, or Active. The in-memory key store is installed before each
 * test. tearDown stops the server, clears the property and stops Koin, so the next test builds a
 * fresh graph.
 */
package com.brisatro.myzio.android

import android.net.ConnectivityManager
import android.os.Looper
import app.di.AppSettings
import app.di.ConnectionStatusProvider
import app.di.ConnectivityChangeHandler
import app.status.Active
import app.status.AppUpdateRequired
import app.status.OnboardingRequired
import app.status.ResourceReleaser
import app.status.StatusComponent
import app.stubs.InMemoryAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import runner.Screen
import runner.reportValidatedNetwork
import status.StatusKey
import stubs.server.StubServer

/**
 * The app as it starts: AndroidApp (from the manifest) starts Koin with the app's modules, and the
 * status check routes by the server's minimum version and the local settings.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Stays null in the test that runs with no server, and tearDown's ?. call then skips it.
     */
    private var server: StubServer? = null

    @Before
    fun setUp() = InMemoryAndroidKeyStore.install()

    @After
    fun tearDown() {
        server?.stop()
        // System properties outlive a single test, so a minimum version set here would otherwise
        // reach the next test.
        System.clearProperty("minimumRequiredVersion")
        stopKoin()
    }

    /**
     * Reports the network as up, dispatches StatusKey, then polls up to 200 times, idling the main
     * looper and sleeping 25 ms each round, which is roughly 5 seconds. It returns the first
     * non-null model, or null if none appears in time.
     */
    private fun checkStatus(): ResourceReleaser? {
        // The network is up, as AppActivity's connectivity collector reports it.
        ConnectivityChangeHandler(GlobalContext.get().get<ConnectionStatusProvider>()).invoke(true)
        val component = GlobalContext.get().get<StatusComponent>()
        component.dispatch(StatusKey)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Because repeat takes an inline lambda, this return leaves checkStatus itself with
            // the model.
            component.state.value.model?.let { return it }
            Thread.sleep(25)
        }
        return null
    }

    @Test
    fun freshInstallShowsOnboardingAndItsThreePages() {
        server = StubServer.start()
        val status = checkStatus()
        assertTrue(status is OnboardingRequired)
        assertEquals(3, (status as OnboardingRequired).onboardingPages.size)
    }

    @Test
    fun aMinimumVersionAboveTheAppsShowsTheUpdateScreenThroughAppActivity() {
        System.setProperty("minimumRequiredVersion", "99.0.0")
        server = StubServer.start()
        // Only create and start run at first. onStart registers the network callback that the next
        // lines report to, so the network is known before postCreate and resume.
        val controller = Robolectric.buildActivity(AppActivity::class.java).create().start()
        // Android reports the default network to the callback that onStart registered.
        val manager = controller.get().getSystemService(ConnectivityManager::class.java)!!
        reportValidatedNetwork(manager, shadowOf(manager).networkCallbacks.single())
        Thread.sleep(100)
        controller.postCreate(null).resume().visible()
        var screen = emptyList<String>()
        // Up to 200 rounds of 25 ms, each reading the text of every window root through
        // Screen.describe. The test passes as soon as any line contains Update required; otherwise
        // the last reading goes into the failure message.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            screen = Screen.roots(controller.get(), emptyList()).flatMap { Screen.describe(it) }
            if (screen.any { "Update required" in it }) return
            Thread.sleep(25)
        }
        throw AssertionError("no update screen: $screen")
    }

    @Test
    fun aMinimumVersionWithABuildSuffixStillAsksForTheUpdate() {
        // A minimum version with a -beta suffix must still be compared as a version, so the check
        // returns AppUpdateRequired.
        System.setProperty("minimumRequiredVersion", "1.0.1-beta")
        server = StubServer.start()
        assertTrue(checkStatus() is AppUpdateRequired)
    }

    @Test
    fun onboardingDoneAndSignedOutGoesToSignInAlsoWhenTheCheckFails() {
        // Onboarding is marked done and nobody is signed in; without a StubServer the status call
        // fails and the result must still be Active.
        GlobalContext.get().get<AppSettings>().putBoolean(AppSettings.OnboardingCompleted, true)
        // No server: the failed check still routes from local state.
        assertEquals(Active, checkStatus())
    }
}
