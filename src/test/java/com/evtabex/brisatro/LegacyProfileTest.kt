/*
 * Exercises the profile editing screens, the passcode settings, the FAQ host and the log viewer
 * under Robolectric, using the base class's stub server, sign-in and wait helpers. Screen edits
 * are checked in layers: local validation first, then the server's refusals, then a successful
 * save read back from the preference store or AppConfig. The passcode test drives the settings
 * screen and the passcode entry screen together, with the preference store as the state they
 * share. The FAQ and log tests need no server.
 */
package com.evtabex.brisatro

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.app.KeyguardManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import app.stubs.InMemoryAndroidKeyStore
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.config.AppConfig
import com.evtabex.brisatro.database.DatabaseSchema
import com.evtabex.brisatro.preferences.PreferenceStore
import com.evtabex.brisatro.ui.activities.EditProfileEmailActivity
import com.evtabex.brisatro.ui.activities.EditProfileInfoActivity
import com.evtabex.brisatro.ui.activities.MobilePasscodeActivity
import com.evtabex.brisatro.ui.activities.PasscodeActivity
import com.evtabex.brisatro.ui.activities.SignInActivity
import com.evtabex.brisatro.ui.activities.ViewLogActivity
import com.evtabex.brisatro.ui.activities.help.FAQsActivity
import com.evtabex.brisatro.ui.fragments.FaqListFragment
import com.evtabex.brisatro.ui.fragments.MyLogFragment
import com.evtabex.brisatro.ui.fragments.help.HelpPageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.time.Duration

/** The older version's profile and settings screens (email, personal info, passcode settings), its log host and FAQs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrisaTro::class)
class LegacyProfileTest : LegacyTest() {
    /**
     * Runs the main-looper tasks due within the next 100 ms of emulated time, enough for fragment
     * swaps and posted callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Message text of the most recent dialog, or null when there is no dialog or it has no
     * standard message view.
     */
    private fun alert(): String? = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun editEmailSendsTheNewEmailAndSignInTakesIt() {
        server()
        signedIn()
        val a = start(EditProfileEmailActivity::class.java)
        val email = a.findViewById<TextView>(R.id.email)!!
        val update = a.findViewById<View>(R.id.update_btn)!!
        // The field starts with the signed-in profile's email.
        assertEquals("patient@app.example", email.text.toString())

        // An address without a domain fails the local check and puts the invalid-email text on
        // screen without any request.
        email.text = "patient"
        update.performClick()
        assertEquals(app.getString(R.string.invalid_email), a.findViewById<TextView>(R.id.update_email_error_text)!!.text.toString())

        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The current network info is kept so it can be restored afterwards; setting null makes
        // the app see no connection, so it shows the no-network alert.
        val connected = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        email.text = "demo@app.example"
        update.performClick()
        assertEquals(app.getString(R.string.no_network_message), alert())
        shadowOf(connectivity).setActiveNetworkInfo(connected)

        // The server refuses (no valid session): its answer is an error, the screen stays.
        val token = PreferenceStore.getString("token")
        // The real token is set aside and a stale one stored, so the next request is refused; the
        // token is put back before the successful attempt.
        PreferenceStore.putString("token", "stale")
        update.performClick()
        until { alert() == app.getString(R.string.api_error_message) }
        assertFalse(a.isFinishing)

        PreferenceStore.putString("token", token)
        email.text = "demo@app.example"
        update.performClick()
        // Once saved, the screen finishes, AppConfig carries the new username and the updated-item
        // marker names the email field.
        until { a.isFinishing }
        assertEquals("demo@app.example", AppConfig.getUsername())
        assertEquals(app.getString(R.string.hint_email), PreferenceStore.getString("PROFILE_ITEM_UPDATED"))
        started()
        // Signing in again under the new address shows that the server kept the change.
        signedIn("demo@app.example")
        assertEquals("demo@app.example", AppConfig.getUsername())
    }

    @Test
    fun personalInfoSavesNamesBirthdateAndPhones() {
        server()
        signedIn()
        val a = start(EditProfileInfoActivity::class.java)
        fun field(id: Int) = a.findViewById<TextView>(id)!!
        val error = field(R.id.personal_info_error_text)
        // The screen is prefilled from the profile, with the birthdate in month/day/year form.
        assertEquals("Demo", field(R.id.first_name).text.toString())
        assertEquals("01/01/1970", field(R.id.dob).text.toString())

        // An empty last name is caught locally with the required-fields message.
        field(R.id.last_name).text = ""
        a.findViewById<View>(R.id.save_btn)!!.performClick()
        assertEquals(app.getString(R.string.legacy_personal_info_required), error.text.toString())

        // A birthdate the server refuses: its message is shown.
        field(R.id.last_name).text = "Person"
        // A birthdate in the future reaches the server, whose refusal text, containing the word
        // past, becomes the visible error.
        field(R.id.dob).text = "01/01/2999"
        a.findViewById<View>(R.id.save_btn)!!.performClick()
        until { error.visibility == View.VISIBLE && error.text.contains("past") }

        // A valid month/day/year birthdate is stored in year-month-day form. The last name goes to
        // the preference store and the phone into the AppConfig profile.
        field(R.id.dob).text = "02/03/1980"
        field(R.id.phone).text = "5551234567"
        a.findViewById<View>(R.id.save_btn)!!.performClick()
        until { a.isFinishing }
        assertEquals("Person", PreferenceStore.getString("LAST_NAME"))
        assertEquals("1980-02-03", PreferenceStore.getString("DOB"))
        assertEquals("5551234567", AppConfig.getProfile().phone)
        assertEquals(app.getString(R.string.legacy_personal_info), PreferenceStore.getString("PROFILE_ITEM_UPDATED"))
    }

    @Test
    fun personalInfoLeftBeforeTheServerAnswersStillKeepsTheSavedProfile() {
        server()
        signedIn()
        // Built directly rather than through start, so this test drives the lifecycle itself.
        val screen = Robolectric.buildActivity(EditProfileInfoActivity::class.java).setup()
        screen.get().findViewById<TextView>(R.id.phone)!!.text = "5559876543"
        screen.get().findViewById<View>(R.id.save_btn)!!.performClick()
        // The screen is destroyed right after save, before the server answers. The new phone must
        // still reach the profile, so the save cannot rely on the activity staying alive.
        screen.pause().stop().destroy()
        until { AppConfig.getProfile().phone == "5559876543" }
    }

    @Test
    fun passcodeSettingsChangeThePasscodeAndOfferFingerprintOnlyWhenSetUp() {
        PreferenceStore.putString("PASSCODE", "1234")
        val settings = Robolectric.buildActivity(MobilePasscodeActivity::class.java).setup()
        // With no fingerprint hardware reported yet, the fingerprint row is GONE.
        assertEquals(View.GONE, settings.get().findViewById<View>(R.id.rl_finger_print)!!.visibility)

        // Change passcode starts only PasscodeActivity and sets RESET_PASSCODE; the test then
        // starts the passcode screen itself.
        settings.get().findViewById<View>(R.id.change_passcode)!!.performClick()
        assertEquals(listOf(PasscodeActivity::class.java.name), started())
        assertTrue(PreferenceStore.getBoolean("RESET_PASSCODE"))
        val passcode = start(PasscodeActivity::class.java)
        // Starting the passcode screen in this state launches no further activity.
        assertEquals(emptyList<String>(), started())
        fun pin() = passcode.supportFragmentManager.findFragmentById(R.id.passcode_container)!!.requireView()
            .findViewById<PinEntryView>(R.id.pin_entry_single)!!
        // The new code is entered and then confirmed, with an idle after each so the fragment can
        // reach its next step; matching entries store the code and finish the screen.
        pin().setText("5678"); idle()
        pin().setText("5678"); idle()
        assertTrue(passcode.isFinishing)
        assertEquals("5678", PreferenceStore.getString("PASSCODE"))
        // Pausing and resuming the settings screen shows the passcode-changed toast and leaves
        // CHANGED_MOBILE_PASS_CODE false.
        settings.pause().resume()
        assertEquals(app.getString(R.string.pass_code_change), ShadowToast.getTextOfLatestToast())
        assertFalse(PreferenceStore.getBoolean("CHANGED_MOBILE_PASS_CODE"))

        // Detected hardware with one enrolled fingerprint, a secure keyguard and the first-time
        // flag cleared together make a fresh settings screen show the fingerprint row with its
        // switch on.
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply { setIsHardwareDetected(true); setDefaultFingerprints(1) }
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        PreferenceStore.putBoolean("IS_FIRST_TIME_MOBILE_PASS_CODE_SHOWN", false)
        val a = start(MobilePasscodeActivity::class.java)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.rl_finger_print)!!.visibility)
        val switch = a.findViewById<CompoundButton>(R.id.finger_print_login_switch)!!
        assertTrue(switch.isChecked)
        // Turning the switch off clears the finger_print_unlock_available preference.
        switch.performClick()
        assertFalse(PreferenceStore.getBoolean("finger_print_unlock_available"))
    }

    @Test
    fun faqListOpensAnAnswerAndBackReturnsToTheList() {
        val a = start(FAQsActivity::class.java)
        // The list fragment adds one button for each question in the FAQ string array.
        assertTrue(a.supportFragmentManager.findFragmentById(R.id.faq_container) is FaqListFragment)
        val list = a.findViewById<LinearLayout>(R.id.list_container)!!
        assertEquals(app.resources.getStringArray(R.array.legacy_faq_questions).size, list.childCount)
        (list.getChildAt(0) as Button).performClick()
        idle()
        assertTrue(a.supportFragmentManager.findFragmentById(R.id.faq_container) is HelpPageFragment)
        assertEquals(app.getString(R.string.info_patch), a.findViewById<TextView>(R.id.help_page_body)!!.text.toString())
        a.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(a.supportFragmentManager.findFragmentById(R.id.faq_container) is FaqListFragment)
    }

    @Test
    fun viewLogShowsTheLogKeptOnThePhone() {
        (app as BrisaTro).database.insert(DatabaseSchema.TABLE_DIARY, null, ContentValues().apply {
            put(DatabaseSchema.COLUMN_SYMPTOM_DATETIME, "2024-05-01 10:00:00")
            put(DatabaseSchema.COLUMN_SYMPTOMS, "Palpitations")
        })
        val a = start(ViewLogActivity::class.java)
        assertTrue(a.supportFragmentManager.findFragmentById(R.id.log_container) is MyLogFragment)
        val list = a.findViewById<LinearLayout>(R.id.list_container)!!
        // The log fragment shows each row as the date-time, two spaces, then the symptoms.
        assertEquals("2024-05-01 10:00:00  Palpitations", (list.getChildAt(0) as TextView).text.toString())
    }
}
