/*
 * Drives the legacy Android screens under Robolectric against a stub server, one server per test,
 * using LegacyTest's helpers to sign in, wait and read launched activities. Each test starts the
 * server, sometimes with settings, and sets view text by id and clicks. It then uses `until` to
 * wait for the asynchronous answer to reach PreferenceStore or a view, and compares texts with
 * string resources. State carries between steps through PreferenceStore (token, patient id,
 * passcode and version flags) and the app's queue of started activities. `started()` empties that
 * queue, so tests call it before any action whose launches they check.
 */
package com.evtabex.brisatro

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.preferences.PreferenceStore
import com.evtabex.brisatro.ui.activities.AppUpdateActivity
import com.evtabex.brisatro.ui.activities.MainActivity
import com.evtabex.brisatro.ui.activities.NotificationDetailActivity
import com.evtabex.brisatro.ui.activities.PasscodeActivity
import com.evtabex.brisatro.ui.activities.SignInActivity
import org.junit.After
import org.junit.Before
import app.stubs.InMemoryAndroidKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import android.net.Uri
import com.evtabex.brisatro.ui.activities.HomeActivity
import com.evtabex.brisatro.ui.activity.password.reset.ResetPasswordActivity
import com.evtabex.brisatro.ui.activity.password.update.UpdatePasswordActivity
import com.evtabex.brisatro.ui.fragment.password.reset.ResetPasswordMessageFragment
import com.evtabex.brisatro.ui.fragment.password.update.UpdatePasswordSuccessMessageFragment
import com.google.gson.JsonParser
import java.net.URL
import com.evtabex.brisatro.ui.activities.ChangePasswordActivity
import com.evtabex.brisatro.utils.AppUtils
import java.time.Duration

/** The older version's screens that talk to the server, against the stub server's legacy endpoints. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrisaTro::class)
class LegacyServerTest : LegacyTest() {
    /**
     * The form's shared error view; `!!` fails the test at once if the layout has no such view.
     */
    private fun formError(a: Activity) = a.findViewById<TextView>(R.id.form_error_text_view)!!

    /**
     * The first check has no `until`, so the email format is rejected at click time; the wrong
     * password needs the server's answer. The first good sign-in leads to the passcode screen and
     * stores patient id 1001. A second one goes through the version gate for a result.
     */
    @Test
    fun signInChecksTheEmailAndCredentialsThenAsksForAPasscodeOrGoesOn() {
        server()
        assertEquals(app.getString(R.string.enter_valid_email_address_enhanced), formError(signIn("patient", "Password1")).text.toString())

        val wrong = signIn("patient@app.example", "Password2")
        // Waits for the error view to become visible, then checks which message the server's
        // answer put in it.
        until { formError(wrong).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.invalid_username_password), formError(wrong).text.toString())

        signIn("patient@app.example", "Password1")
        until { PreferenceStore.getString("token") != null }
        // `started()` drains the whole queue, so this equality also proves no other activity was
        // launched by then.
        assertEquals(listOf(PasscodeActivity::class.java.name), started())
        assertEquals(1001L, PreferenceStore.getLong("PATIENT_ID"))

        // The same user again: the version gate, then (no update) the main shell.
        val again = signIn("patient@app.example", "Password1")
        // Waits on passcode_verified, not the token: the token is still set from the first
        // sign-in, so waiting on it would end at once.
        until { PreferenceStore.getBoolean("passcode_verified") }
        // The gate is launched for a result, so it is read from the sign-in activity's shadow, not
        // from the app's queue.
        val forResult = shadowOf(again).nextStartedActivityForResult
        assertEquals(AppUpdateActivity::class.java.name, forResult.intent.component?.className)
        // Empties the queue so that the last comparison sees only what the gate's result leads to.
        started()
        // Robolectric does not run a started activity by itself. The gate is built here, and once
        // it finishes, its result code is handed back to the sign-in screen with a null data
        // intent. MainActivity then starts.
        val gate = Robolectric.buildActivity(AppUpdateActivity::class.java).setup().get()
        until { gate.isFinishing }
        shadowOf(again).receiveResult(forResult.intent, shadowOf(gate).resultCode, null)
        assertEquals(listOf(MainActivity::class.java.name), started())
    }

    /**
     * Each call builds and resumes a fresh gate, which makes its own decision against whatever
     * server is running.
     */
    private fun gate(): AppUpdateActivity = Robolectric.buildActivity(AppUpdateActivity::class.java).setup().get()

    /**
     * Null while the gate has not decided, or when it finished without showing an update.
     */
    private fun updateFragment(a: AppUpdateActivity) = a.supportFragmentManager.findFragmentById(R.id.app_update_content)

    @Test
    fun versionGateForcesOrOffersAnUpdateFromTheServersMinimumVersions() {
        // With a required minimum of 99.0 the update is forced: the message names that version and
        // there is no skip button. Back still ends the gate with RESULT_OK.
        server("minimumRequiredVersion" to "99.0")
        var a = gate()
        until { updateFragment(a) != null }
        assertEquals(app.getString(R.string.legacy_update_required, "99.0"), a.findViewById<TextView>(R.id.update_message)!!.text.toString())
        assertEquals(View.GONE, a.findViewById<View>(R.id.update_skip)!!.visibility)
        a.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // Stops this server so the next `server()` call starts one with other settings; the @After
        // stop then ends that second one.
        stop()

        // With only a notified minimum of 2.0, skipping returns RESULT_CANCELED and stores "2.0"
        // under new_app_version. A second gate against the same server then finishes without
        // showing the update fragment.
        server("minimumNotifiedVersion" to "2.0")
        a = gate()
        until { updateFragment(a) != null }
        a.findViewById<View>(R.id.update_skip)!!.performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).resultCode)
        assertEquals("2.0", PreferenceStore.getString("new_app_version"))
        a = gate()
        until { a.isFinishing }
        assertEquals(null, updateFragment(a))

        // With no active network the gate finishes during setup itself, so the checks below need
        // no wait.
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        a = gate()
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).resultCode)
    }

    @Test
    fun mainShellCountsUnreadNotificationsAndOpensOne() {
        server()
        signIn("patient@app.example", "Password1")
        until { PreferenceStore.getString("token") != null }
        // Set directly, skipping the passcode step that the first sign-in leads to, so that
        // MainActivity opens for a verified user.
        PreferenceStore.putBoolean("verified", true)
        val main = start(MainActivity::class.java)
        // The unread count is a badge in the custom view of the second tab (index 1).
        val badge = main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.sliding_tabs)!!
            .getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.notif_count)!!
        // Empty until the server's count arrives; the stub server's patient has two unread
        // notifications.
        until { badge.text.isNotEmpty() }
        assertEquals("2", badge.text.toString())
        assertEquals(View.VISIBLE, badge.visibility)

        val list = main.findViewById<LinearLayout>(R.id.list_container)!!
        until { list.childCount == 2 }
        // Empties the queue so that the next started activity is the one the click opens.
        started()
        (list.getChildAt(0) as Button).performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(NotificationDetailActivity::class.java.name, detail.component?.className)
        // The notification's data reaches the detail screen as a bundle extra, not as separate
        // extras.
        assertEquals("Welcome, Demo", detail.getBundleExtra("notification_details")!!.getString("notification_subject"))
    }

    @Test
    fun forgotPasswordMailsALinkWhoseFormSetsTheNewPassword() {
        server()
        val reset = start(ResetPasswordActivity::class.java)
        reset.findViewById<TextView>(R.id.email_input)!!.text = "patient@app.example"
        reset.findViewById<View>(R.id.form_submit_btn)!!.performClick()
        until { reset.supportFragmentManager.findFragmentById(R.id.window_content) is ResetPasswordMessageFragment }
        assertEquals(app.getString(R.string.check_your_email_message_subtitle, "patient@app.example"),
            reset.findViewById<TextView>(R.id.sub_title)!!.text.toString())

        // The reset code the server made for this username is fetched from the stub server's admin
        // endpoint and parsed from its JSON.
        val code = JsonParser.parseString(URL("https://localhost/admin/reset_code?username=patient@app.example").readText())
            .asJsonObject["resetCode"].asString
        // An explicit VIEW intent on the legacy host, as a tapped link would deliver it to
        // UpdatePasswordActivity.
        fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://legacy.app.example/$path"), app, UpdatePasswordActivity::class.java)
        // t is the current Unix time in seconds plus 3600. For example, 1_700_000_000 gives
        // t=1_700_003_600.
        val update = start(UpdatePasswordActivity::class.java, link("reset_password?c=$code&t=${System.currentTimeMillis() / 1000 + 3600}"))
        update.findViewById<TextView>(R.id.password)!!.text = "Password9"
        update.findViewById<TextView>(R.id.confirm_password)!!.text = "Password9"
        update.findViewById<View>(R.id.form_submit_btn)!!.performClick()
        until { update.supportFragmentManager.findFragmentById(R.id.window_content) is UpdatePasswordSuccessMessageFragment }
        // Empties the queue so that only the OK button's launch is compared below.
        started()
        update.findViewById<View>(R.id.btn_ok)!!.performClick()
        assertEquals(listOf(SignInActivity::class.java.name), started())
        // Signing in with Password9 shows that the server, not just the screen, took the new
        // password.
        signIn("patient@app.example", "Password9")
        until { PreferenceStore.getString("token") != null }

        started()
        // A link whose path is not reset_password.
        start(UpdatePasswordActivity::class.java, link("elsewhere"))
        // Advancing the main looper's clock by three seconds lets delayed work run, after which
        // the screen has opened HomeActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf(HomeActivity::class.java.name), started())
    }

    @Test
    fun changePasswordChecksItsRulesAndSignsInAgainWhenTheSessionHasRunOut() {
        server()
        signIn("patient@app.example", "Password1")
        until { PreferenceStore.getString("token") != null }
        val a = start(ChangePasswordActivity::class.java)
        fun submit(old: String, new: String, confirm: String) {
            a.findViewById<TextView>(R.id.old_password)!!.text = old
            a.findViewById<TextView>(R.id.password)!!.text = new
            a.findViewById<TextView>(R.id.confirm_password)!!.text = confirm
            a.findViewById<View>(R.id.save_btn)!!.performClick()
        }
        fun error(id: Int) = a.findViewById<TextView>(id)!!.text.toString()
        // The three errors are checked with no wait, so they are found at click time. Password2 is
        // not the current password, the new one equals the old, and Password3 differs from the
        // confirmation. Each error has its own view.
        submit("Password2", "Password2", "Password3")
        assertEquals(app.getString(R.string.invalid_curr_paswd), error(R.id.error1))
        assertEquals(app.getString(R.string.same_passwd), error(R.id.error2))
        assertEquals(app.getString(R.string.mismatch_password), error(R.id.error3))
        // "short" has 5 characters, under the minimum of 8 that is formatted into the message.
        submit("Password1", "short", "short")
        assertEquals(String.format(app.getString(R.string.password_min_length), 8), error(R.id.error2))

        // A session the server no longer knows: code 130, a new sign-in, the change sent again.
        PreferenceStore.putString("token", "stale")
        // With the stale token the change must be retried after a fresh sign-in; the activity
        // finishes only once that retry succeeds.
        submit("Password1", "Password7", "Password7")
        until { a.isFinishing }
        // The stored password is kept encrypted with the keystore that LegacyTest installs;
        // decrypting it gives the new value.
        assertEquals("Password7", AppUtils.decrypt(PreferenceStore.getString("PASSWORD")))
        signIn("patient@app.example", "Password7")
        // Waits on passcode_verified because the token is already set; a sign-in that succeeds
        // with Password7 shows the server took the change.
        until { PreferenceStore.getBoolean("passcode_verified") }
    }
}
