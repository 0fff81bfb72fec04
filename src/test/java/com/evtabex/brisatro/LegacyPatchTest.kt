/*
 * Drives the patch update screen and the barcode scanner screen under Robolectric against the stub
 * server, and signs in before each test. Each activity is built through the overridden start, so
 * its controller is kept and torn down after the test. The scanner tests also set a system
 * property naming a camera picture, which the teardown clears. Asynchronous results are awaited
 * with until, and dialogs are reached through ShadowDialog after idling the main looper.
 */
package com.evtabex.brisatro

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.stubs.InMemoryAndroidKeyStore
import app.stubs.camera.ImageFileCamera
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.config.AppConfig
import com.evtabex.brisatro.preferences.PreferenceStore
import com.evtabex.brisatro.ui.activities.InfoActivity
import com.evtabex.brisatro.ui.activities.SignInActivity
import com.evtabex.brisatro.ui.activities.UpdatePatchActivity
import com.evtabex.brisatro.ui.activities.scanbarcode.ScanPatchBarcodeActivity
import com.evtabex.brisatro.utils.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Date

/** The older version's patch screens against the stub server: update patch (serial, start date) and scan patch barcode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrisaTro::class)
class LegacyPatchTest : LegacyTest() {
    /**
     * Every controller built by start during a test, kept so close can run each one down to
     * destroyed.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun signIn() {
        server()
        signedIn()
    }

    @After
    fun close() {
        // Pausing, stopping and destroying every screen the test opened keeps activities from one
        // test out of the next. Clearing the camera property stops a scanner picture from carrying
        // over.
        controllers.forEach { it.pause().stop().destroy() }
        System.clearProperty(ImageFileCamera.PROPERTY)
    }

    /**
     * Overrides the base start so each controller is recorded before setup moves it through
     * create, start and resume; the returned activity is ready for clicks.
     */
    override fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get()

    private fun typeSerial(a: Activity, serial: String) {
        // The serial goes into child index 10 of the pin entry view, which must be an EditText for
        // the cast to succeed; pressing update then submits it.
        a.findViewById<View>(R.id.patch_entry_view)!!.let { (it as PinEntryView).getChildAt(10) as EditText }.setText(serial)
        a.findViewById<View>(R.id.btn_update)!!.performClick()
    }

    /**
     * Reads the start-date field as shown text, for comparison with formatted dates.
     */
    private fun startDate(a: Activity) = a.findViewById<TextView>(R.id.start_date_input)!!.text.toString()

    @Test
    fun aNonGatewaySerialGoesOnToTheStartDateWhichIsSavedOnTheServer() {
        val a = start(UpdatePatchActivity::class.java)
        a.findViewById<View>(R.id.info_icon)!!.performClick()
        // nextStartedActivity takes the intent the info icon asked to start, so its class and
        // title extra can be checked.
        val info = shadowOf(app).nextStartedActivity
        assertEquals(InfoActivity::class.java.name, info.component?.className)
        assertEquals(app.getString(R.string.serial_number), info.getStringExtra("info_title"))

        typeSerial(a, "S123456789")
        // A serial accepted for a non-gateway monitor hides the serial section (GONE) and shows
        // the start-date section, prefilled with today's date formatted by AppUtils.formatDate. It
        // also records the serial, the updated item and a success flag in the preference store.
        until { a.findViewById<View>(R.id.patch_start_date)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, a.findViewById<View>(R.id.patch_serial_number)!!.visibility)
        assertEquals(AppUtils.formatDate(Date().time), startDate(a))
        assertEquals("S123456789", PreferenceStore.getString("SERIAL_NUMBER"))
        assertEquals(app.getString(R.string.my_zio_patch), PreferenceStore.getString("PROFILE_ITEM_UPDATED"))
        assertTrue(PreferenceStore.getBoolean("UPDATE_PATCH_SUCCESS"))

        a.findViewById<View>(R.id.start_date_input)!!.performClick()
        // Idling the main looper lets the click's dialog show before it is fetched as the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months count from zero, so month 0 is January and the field then shows
        // 01 as the month in its month/day/year text.
        picker.updateDate(2025, 0, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("01/05/2025", startDate(a))
        // Opened again, the picker starts at the date picked.
        a.findViewById<View>(R.id.start_date_input)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val again = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals(listOf(2025, 0, 5), again.datePicker.run { listOf(year, month, dayOfMonth) })
        again.dismiss()

        // A second update press saves the picked date. Once the screen finishes, AppConfig returns
        // it in year-month-day form.
        a.findViewById<View>(R.id.btn_update)!!.performClick()
        until { a.isFinishing }
        assertEquals("2025-01-05", AppConfig.getPatientStartDate())
    }

    @Test
    fun anUnknownSerialIsShownAsInvalidAndAGatewaySerialClosesTheScreen() {
        val a = start(UpdatePatchActivity::class.java)
        val error = a.findViewById<TextView>(R.id.update_patch_error_text)!!
        // An unknown serial keeps the serial section visible and fills the error text with the
        // invalid-serial message.
        typeSerial(a, "A000000000")
        until { error.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.invalid_serial_number), error.text.toString())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.patch_serial_number)!!.visibility)

        // A gateway serial skips the start-date step: the screen finishes straight away with the
        // serial saved.
        typeSerial(a, "A123456789")
        until { a.isFinishing }
        assertEquals("A123456789", PreferenceStore.getString("SERIAL_NUMBER"))
    }

    @Test
    fun theStartDateLaunchOpensAtTheSavedStartDate() {
        // The patient's monitor, registered on the server with today as its start; signing in again brings the profile.
        (URL("https://localhost/legacy/patch").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("X-Auth-Token", PreferenceStore.getString("token"))
            outputStream.write("""{"serialNumber":"D123456789"}""".toByteArray())
            assertEquals(200, responseCode)
        }
        PreferenceStore.remove("token")
        signedIn()

        // The UPDATE_PATCH_START_DATE extra opens the screen directly on the start-date section,
        // with the info icon hidden but still taking its space (INVISIBLE).
        val a = start(UpdatePatchActivity::class.java, Intent(app, UpdatePatchActivity::class.java).putExtra("UPDATE_PATCH_START_DATE", true))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.patch_start_date)!!.visibility)
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.info_icon)!!.visibility)
        // The field is compared both with the saved start date, parsed and reformatted, and with
        // today's formatted date, so the two must agree.
        assertEquals(AppUtils.formatDate(AppUtils.parseDate(AppConfig.getPatientStartDate()).time), startDate(a))
        assertEquals(AppUtils.formatDate(Date().time), startDate(a))
    }

    /** The scanner with the camera allowed, its camera seeing the given picture of stubs/camera. */
    private fun scanning(picture: String): ScanPatchBarcodeActivity {
        // ImageFileCamera reads this property for the picture under stubs/camera that the camera
        // sees; close clears it again.
        System.setProperty(ImageFileCamera.PROPERTY, "stubs/camera/$picture")
        // Granting the camera permission up front lets the scanner open the camera without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        return start(ScanPatchBarcodeActivity::class.java)
    }

    @Test
    fun aPictureOfAKnownSerialReturnsItWithItsMonitorType() {
        val a = scanning("A123456789-code39.png")
        until { a.isFinishing }
        // A recognised serial finishes the scanner with RESULT_OK and returns both the serial and
        // its monitor type as extras.
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals("A123456789", shadowOf(a).resultIntent.getStringExtra("SERIAL_NUMBER"))
        assertEquals("ZIO_AT", shadowOf(a).resultIntent.getStringExtra("MONITOR_TYPE"))
    }

    @Test
    fun aPictureOfAnUnknownSerialOffersRetryOrManualEntry() {
        val a = scanning("A000000000-code39-far.png")
        // An unknown serial leaves the scanner open with a dialog whose positive button offers a
        // retry scan.
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.button_retry_scan), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        // The negative button finishes the scanner with result code 42335 instead of RESULT_OK.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(a.isFinishing)
        assertEquals(42335, shadowOf(a).resultCode)
    }
}
