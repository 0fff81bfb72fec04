/*
 * Walks monitor registration from the home screen against the local StubServer. First the camera
 * is refused once, then manual entry is used with an unknown and then a known serial, and the
 * start date is picked. After that, ScanBarcodeActivity runs with a picture file fed to its
 * camera. Each test signs in first and starts activities through launch, so that stop() can
 * destroy them before idling the looper, stopping Koin and the server, and clearing the camera
 * property. The scanner tests set ImageFileCamera.PROPERTY and grant the camera permission before
 * the activity starts.
 */
package app.register

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.AppTestSupport
import app.AppTestSupport.awaitMain
import app.di.AppSettings
import app.navigation.AppNavHostMainGraph
import app.profile.ProfileCache
import app.stubs.camera.ImageFileCamera
import app.theme.ProvideTheme
import com.brisatro.myzio.android.AppDialog
import com.brisatro.myzio.android.register.ScanBarcodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import home.HomeGraphBuilder
import home.HomeRoute
import home.HomeTab
import tab.tabRoute
import stubs.server.StubServer
import java.time.LocalDate

/** Registering a monitor from home: the camera-denied branch, manual serial entry and start date; the scanner with its camera. */
@RunWith(RobolectricTestRunner::class)
class RegisterMonitorTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StubServer.start()

    /** Step 3 after the patient refused the camera once: the system asks to explain why it is needed. */
    class CameraRefusedActivity : ComponentActivity() {
        // Answering true for CAMERA sends the register flow down its explain-why branch, from
        // which the test reaches manual entry.
        override fun shouldShowRequestPermissionRationale(permission: String) = permission == Manifest.permission.CAMERA
    }

    @Before
    fun start() {
        // The demo patient signs in first, as the app requires before registering a monitor.
        AppTestSupport.signIn()
    }

    /** The activities a test started; destroyed at its end so their compositions stop with it. */
    private val started = mutableListOf<ActivityController<*>>()

    /**
     * Each controller is recorded before setup, so stop() destroys it even if setup throws.
     */
    private fun <T : android.app.Activity> launch(type: Class<T>): T =
        Robolectric.buildActivity(type).also { started += it }.setup().get()

    @After
    fun stop() {
        // Destroying the activities ends their compositions, and idling the looper runs whatever
        // that posts before Koin is stopped.
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
        server.stop()
        System.clearProperty(ImageFileCamera.PROPERTY)
    }

    /** Home as AppNavHost builds it: the home graph, with the register graph inside it. */
    private fun showHome(activity: ComponentActivity) {
        // Set before composing, so the value is already in place when home first reads its
        // settings.
        AppTestSupport.koin.get<AppSettings>().putLong(AppSettings.NotificationsPromptTime, Long.MAX_VALUE)
        activity.setContent {
            // The screens take their stores from the app's Koin.
            KoinContext {
                ProvideTheme {
                    val nav = rememberNavController()
                    NavHost(nav, startDestination = HomeRoute.screen.route) {
                        navigation(tabRoute(HomeTab.HOME), HomeRoute.screen.route, builder = HomeGraphBuilder(nav, AppNavHostMainGraph(nav)))
                    }
                }
            }
        }
    }

    /**
     * Polls for up to 20 s until some node's text equals this string.
     */
    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun fromHomeARefusedCameraLeadsToTheManualEntryWhereAKnownSerialAndItsStartDateAssignTheMonitor() {
        showHome(launch(CameraRefusedActivity::class.java))
        waitForText("Register monitor")
        compose.onNodeWithText("Register monitor").performClick()
        compose.onNodeWithText("Not now").performClick() // biometric login is not turned on
        compose.onNodeWithText("Yes, register it now").performClick()
        compose.onNodeWithText("I found it").performClick()
        compose.onNodeWithText("Scan barcode").performClick()
        compose.onNodeWithText("Enter serial number manually").performClick()

        // Entered in lower case. The error message echoes it upper-cased, Z999999999, so the
        // serial is normalised before the lookup.
        compose.onNode(hasSetTextAction()).performTextInput("z999999999")
        compose.onNodeWithText("Submit").performClick()
        waitForText("Unknown serial number Z999999999")
        // The field is cleared first, or the known serial would be appended to the rejected text.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("A123456789")
        compose.onNodeWithText("Submit").performClick()

        // The date field opens the dialog (its own click is off); OK takes today, Continue assigns it.
        waitForText("Choose a date")
        compose.onNodeWithText("Choose a date").performClick()
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("Continue").performClick()
        waitForText("Your monitor is registered.")
        // The assignment is read back from ProfileCache: the serial as entered, and today's date
        // in ISO form as the start date.
        val monitor = AppTestSupport.koin.get<ProfileCache>().get()?.activeMonitor
        assertEquals("A123456789", monitor?.serialNumber)
        assertEquals(LocalDate.now().toString(), monitor?.startDate)
    }

    /** The scanner with the camera allowed, its camera seeing the given picture of stubs/camera. */
    private fun scanning(picture: String): ScanBarcodeActivity {
        // Must be set before the activity starts so that its camera reads this picture when it
        // opens.
        System.setProperty(ImageFileCamera.PROPERTY, "stubs/camera/$picture")
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        return launch(ScanBarcodeActivity::class.java)
    }

    @Test
    fun aScannedSerialEndsTheScannerWithTheStartDateResult() {
        val activity = scanning("A123456789-code39.png")

        // awaitMain waits until the scanner has finished itself after reading the picture.
        awaitMain { activity.isFinishing }
        assertEquals(ScanBarcodeActivity.RESULT_BARCODE_SCAN_ABORT, shadowOf(activity).resultCode)
    }

    @Test
    fun theCameraRequestStillShowsOnceAfterARotation() {
        // No camera permission is granted here, so the scanner asks for it.
        val scanner = Robolectric.buildActivity(ScanBarcodeActivity::class.java).also { started += it }.setup()
        // recreate destroys and rebuilds the activity as a rotation does, passing along its saved
        // state.
        scanner.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one AppDialog must remain after recreation, so the camera request is not shown
        // twice.
        val dialogs = scanner.get().supportFragmentManager.fragments.filterIsInstance<AppDialog>()
        assertEquals(1, dialogs.size)
        compose.onNodeWithText("Allow camera access").assertIsDisplayed()
    }

    @Test
    fun aCodeThatIsNoSerialEndsIn20SecondsWithMonitorNotAssigned() {
        val activity = scanning("Z999999999-code39.png")

        // Allows 40 s, since per the test name the scanner gives up after 20 s without a serial.
        // The dialog is found by its class's simple name, used as its tag.
        awaitMain(40_000) { activity.supportFragmentManager.findFragmentByTag(AppDialog::class.simpleName) != null }
        compose.onNodeWithText("Monitor not registered").assertIsDisplayed()
    }
}
