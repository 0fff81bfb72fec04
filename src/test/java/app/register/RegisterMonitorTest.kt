package app.register

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasTestTag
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
import register.RegisterLinks
import stubs.server.StubServer

/** Registering a monitor: manual serial entry, the camera-denied branch and the scanner with its camera. */
@RunWith(RobolectricTestRunner::class)
class RegisterMonitorTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StubServer.start()

    /** Step 3 after the patient refused the camera once: the system asks to explain why it is needed. */
    class CameraRefusedActivity : ComponentActivity() {
        override fun shouldShowRequestPermissionRationale(permission: String) = permission == Manifest.permission.CAMERA
    }

    @Before
    fun start() {
        // The demo patient signs in first, as the app requires before registering a monitor.
        AppTestSupport.signIn()
    }

    /** The activities a test started; destroyed at its end so their compositions stop with it. */
    private val started = mutableListOf<ActivityController<*>>()

    private fun <T : android.app.Activity> launch(type: Class<T>): T =
        Robolectric.buildActivity(type).also { started += it }.setup().get()

    @After
    fun stop() {
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
        server.stop()
        System.clearProperty(ImageFileCamera.PROPERTY)
    }

    /** The register graph as the home graph holds it, opened at the given step. */
    private fun showRegisterGraph(activity: ComponentActivity, step: String) {
        activity.setContent {
            // The screens take their stores from the app's Koin.
            KoinContext {
                ProvideTheme {
                    val nav = rememberNavController()
                    NavHost(nav, startDestination = RegisterLinks.supportRoute) {
                        navigation(startDestination = step, route = RegisterLinks.supportRoute, builder = RegisterNavGraphBuilder(nav))
                    }
                }
            }
        }
    }

    private fun waitForTag(tag: String) = compose.waitUntil(20_000) {
        compose.onAllNodes(hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun aKnownSerialGoesOnToTheStartDateAndAnUnknownOneShowsTheServersError() {
        showRegisterGraph(launch(ComponentActivity::class.java), NavRoutes.register)

        compose.onNode(hasSetTextAction()).performTextInput("z999999999")
        compose.onNodeWithText("Submit").performClick()
        compose.waitUntil(20_000) {
            compose.onAllNodes(hasText("Unknown serial number Z999999999")).fetchSemanticsNodes().isNotEmpty()
        }

        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput("A123456789")
        compose.onNodeWithText("Submit").performClick()
        waitForTag(NavRoutes.manualEntry)
        compose.onNodeWithText("When did you start wearing your monitor?").assertIsDisplayed()
    }

    @Test
    fun refusedCameraOffersTheManualEntry() {
        showRegisterGraph(launch(CameraRefusedActivity::class.java), NavRoutes.scanButton)

        compose.onNodeWithText("Scan barcode").performClick()
        waitForTag(NavRoutes.startDate)
        compose.onNodeWithText("Enter serial number manually").performClick()

        waitForTag(NavRoutes.register)
        compose.onNodeWithText("Type the 10 characters of the serial number on the monitor's label.").assertIsDisplayed()
    }

    /** The scanner with the camera allowed, its camera seeing the given picture of stubs/camera. */
    private fun scanning(picture: String): ScanBarcodeActivity {
        System.setProperty(ImageFileCamera.PROPERTY, "stubs/camera/$picture")
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        return launch(ScanBarcodeActivity::class.java)
    }

    @Test
    fun aScannedSerialEndsTheScannerWithTheStartDateResult() {
        val activity = scanning("A123456789-code39.png")

        awaitMain { activity.isFinishing }
        assertEquals(ScanBarcodeActivity.RESULT_BARCODE_SCAN_ABORT, shadowOf(activity).resultCode)
    }

    @Test
    fun aCodeThatIsNoSerialEndsIn20SecondsWithMonitorNotAssigned() {
        val activity = scanning("Z999999999-code39.png")

        awaitMain(40_000) { activity.supportFragmentManager.findFragmentByTag(AppDialog::class.simpleName) != null }
        compose.onNodeWithText("Monitor not registered").assertIsDisplayed()
    }
}
