/*
 * Starts the screens that need no server one at a time, each from the intent it would receive. It
 * checks what they show, what they store in the preference store and which activities they ask
 * Android to start. The intents queued by the shadow application are drained by started after each
 * step, so each assertion sees only what the last action launched. Root detection is replaced by
 * the DeviceRootBeer shadow, whose static rooted flag a test can set and the teardown resets.
 * Passcode screens are driven by typing whole codes into PinEntryView and idling through their
 * delayed steps.
 */
package com.evtabex.brisatro

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.webkit.WebView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.preferences.PreferenceStore
import com.evtabex.brisatro.ui.activities.HomeActivity
import com.evtabex.brisatro.ui.activities.InfoRegisterActivity
import com.evtabex.brisatro.ui.activities.MainActivity
import com.evtabex.brisatro.ui.activities.NotificationDetailActivity
import com.evtabex.brisatro.ui.activities.OthersActivity
import com.evtabex.brisatro.ui.activities.PasscodeActivity
import com.evtabex.brisatro.ui.activities.PasscodeOneStepActivity
import com.evtabex.brisatro.ui.activities.SignInActivity
import com.evtabex.brisatro.views.CustomTextInputLayout
import com.evtabex.brisatro.ui.activities.SignUpActivity
import com.evtabex.brisatro.ui.activities.VideoPlayerActivity
import com.evtabex.brisatro.ui.activities.WebActivity
import com.evtabex.brisatro.ui.activities.help.AboutMyZioActivity
import com.evtabex.brisatro.ui.activities.help.GettingStartedZioQXActivity
import com.evtabex.brisatro.ui.activities.help.RemovingAndReturningPatchActivity
import com.evtabex.brisatro.ui.activities.help.SupportActivity
import com.evtabex.brisatro.ui.activities.help.TSAScreeningActivity
import com.evtabex.brisatro.ui.activities.help.TravellingActivity
import com.evtabex.brisatro.ui.activities.help.TroubleshootingActivity
import com.evtabex.brisatro.ui.activities.help.UsingZIOPatchActivity
import com.evtabex.brisatro.ui.activity.SplashActivity
import com.evtabex.brisatro.ui.activity.password.update.UpdatePasswordActivity
import com.evtabex.brisatro.ui.fragment.password.update.UpdatePasswordLinkExpiredMessageFragment
import com.evtabex.brisatro.utils.DateFormats
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import runner.DeviceRootBeer
import java.time.Duration

/** The older version's screens that run without the server, each started by its intent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrisaTro::class, shadows = [DeviceRootBeer::class], instrumentedPackages = ["com.scottyab.rootbeer"])
class LegacyScreensTest {
    /**
     * Looked up on each use, since Robolectric creates a new application for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds and sets up the activity, then idles three seconds of main-looper time so that posted
     * and delayed work due by then has run before any assertion.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /**
     * idleFor advances the looper's clock by the given milliseconds and runs every task due by
     * then.
     */
    private fun idle(ms: Long = 3000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The activities the app asked Android to start since the last call, as class names. */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /**
     * Class names of the drained intents; an intent without a component, such as the dial intent,
     * maps to null.
     */
    private fun startedNames() = started().map { it.component?.className }

    /**
     * The pin entry lives inside the fragment in the given container, so it is found through that
     * fragment's view.
     */
    private fun pin(a: AppCompatActivity, container: Int): PinEntryView =
        a.supportFragmentManager.findFragmentById(container)!!.requireView().findViewById<PinEntryView>(R.id.pin_entry_single)!!

    @After
    fun phoneNotRooted() {
        DeviceRootBeer.rooted = false
    }

    @Test
    fun splashGoesToWelcomeOrStopsOnARootedPhone() {
        // On an unrooted phone the splash screen hands over to HomeActivity only.
        start(SplashActivity::class.java)
        assertEquals(listOf(HomeActivity::class.java.name), startedNames())

        // On a rooted phone it shows the root-detection alert and starts nothing.
        DeviceRootBeer.rooted = true
        start(SplashActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.root_detection), shadowOf(dialog).message.toString())
        assertEquals(emptyList<String>(), startedNames())
    }

    @Test
    fun welcomeOpensSignInRegisterAndTheDialerAndASignedInUserGoesOn() {
        val home = start(HomeActivity::class.java)
        // Sign in and register each start their own screen; comparing a set means the order of the
        // two launches does not matter, and the short idles let each click's work run.
        home.findViewById<View>(R.id.btn_sign_in)!!.performClick()
        idle(100)
        home.findViewById<View>(R.id.btn_register)!!.performClick()
        assertEquals(setOf(SignInActivity::class.java.name, SignUpActivity::class.java.name), startedNames().toSet())
        idle(100)
        home.findViewById<View>(R.id.contact_link)!!.performClick()
        // Contact starts exactly one intent: a dial action whose data is a tel URI of digits with
        // an optional plus.
        val dial = started().single()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertTrue(dial.data.toString(), dial.data.toString().matches(Regex("tel:\\+?\\d+"))) // customer care's number

        // With a token but no verified passcode, the welcome screen sends the user to the passcode
        // screen; once passcode_verified is set, it goes straight to MainActivity.
        PreferenceStore.putString("token", "t")
        start(HomeActivity::class.java)
        assertEquals(listOf(PasscodeActivity::class.java.name), startedNames())
        PreferenceStore.putBoolean("passcode_verified", true)
        start(HomeActivity::class.java)
        assertEquals(listOf(MainActivity::class.java.name), startedNames())
    }

    @Test
    fun passcodeIsSetOnlyWhenConfirmedTheSame() {
        val a = start(PasscodeActivity::class.java)
        // Drains whatever the passcode screen launched at start, so only the later launch is
        // checked.
        started()
        // A confirmation that differs from the first code shows the error and stores nothing.
        pin(a, R.id.passcode_container).setText("1234"); idle()
        pin(a, R.id.passcode_container).setText("4321"); idle()
        val error = a.supportFragmentManager.findFragmentById(R.id.passcode_container)!!.requireView()
            .findViewById<TextView>(R.id.register_pass_code_error_text)!!
        assertEquals(View.VISIBLE, error.visibility)
        assertNull(PreferenceStore.getString("PASSCODE"))

        // A further entry matching the first code stores it, marks the passcode verified and
        // starts MainActivity.
        pin(a, R.id.passcode_container).setText("1234"); idle()
        assertEquals("1234", PreferenceStore.getString("PASSCODE"))
        assertTrue(PreferenceStore.getBoolean("passcode_verified"))
        assertEquals(listOf(MainActivity::class.java.name), startedNames())
    }

    @Test
    fun unlockTakesTheStoredPasscodeAndSaysWhenWrong() {
        PreferenceStore.putString("PASSCODE", "1234")
        val a = start(PasscodeOneStepActivity::class.java)
        val pin = a.findViewById<PinEntryView>(R.id.pin_entry_single)!!
        // A wrong code shows the invalid-passcode text and starts nothing.
        pin.setText("1111"); idle()
        assertEquals(app.getString(R.string.invalid_passcode), a.findViewById<TextView>(R.id.register_pass_code_error_text)!!.text.toString())
        assertEquals(emptyList<String>(), startedNames())

        // The stored code opens MainActivity and sets the verified flag.
        pin.setText("1234"); idle()
        assertEquals(listOf(MainActivity::class.java.name), startedNames())
        assertTrue(PreferenceStore.getBoolean("verified"))
    }

    @Test
    fun unlockSignsOutAfterTheAttemptLimit() {
        PreferenceStore.putString("PASSCODE", "1234")
        PreferenceStore.putString("token", "t")
        val a = start(PasscodeOneStepActivity::class.java)
        val pin = a.findViewById<PinEntryView>(R.id.pin_entry_single)!!
        // One fewer wrong entries than DateFormats.MAX_ATTEMPTS start nothing; the next wrong
        // entry reaches the limit.
        repeat(DateFormats.MAX_ATTEMPTS - 1) { pin.setText("0000"); idle() }
        assertEquals(emptyList<String>(), startedNames())
        pin.setText("0000"); idle()
        // At the limit exactly one activity starts: HomeActivity with isAutoLoggedOut true. Both
        // the session token and the stored passcode are removed.
        val home = started().single()
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        assertTrue(home.getBooleanExtra("isAutoLoggedOut", false))
        assertNull(PreferenceStore.getString("token"))
        assertNull(PreferenceStore.getString("PASSCODE"))
    }

    @Test
    fun registrationInfoShowsEachField() {
        val a = start(InfoRegisterActivity::class.java)
        // Each info text view shows its own string resource.
        assertEquals(app.getString(R.string.info_dob), a.findViewById<TextView>(R.id.info_dob)!!.text.toString())
        assertEquals(app.getString(R.string.info_password), a.findViewById<TextView>(R.id.info_password)!!.text.toString())
    }

    @Test
    fun webPageLoadsItsUrlOrTheDisclaimer() {
        // Given a URL extra, the web view loads it and the title extra becomes the header.
        val url = "https://www.app.example/legal/terms.html"
        var a = start(WebActivity::class.java, Intent(app, WebActivity::class.java).putExtra("URL", url).putExtra("TITLE", "Terms"))
        assertEquals(url, shadowOf(a.findViewById<WebView>(R.id.web_View)!!).lastLoadedUrl)
        assertEquals("Terms", a.findViewById<TextView>(R.id.browser_title)!!.text.toString())

        // Without a URL the page falls back to the disclaimer asset, which must exist and be
        // non-empty.
        a = start(WebActivity::class.java, Intent(app, WebActivity::class.java).putExtra("TITLE", "Disclaimer"))
        assertEquals("file:///android_asset/htmls/disclaimer.html", shadowOf(a.findViewById<WebView>(R.id.web_View)!!).lastLoadedUrl)
        assertTrue(app.assets.open("htmls/disclaimer.html").use { it.readBytes().isNotEmpty() })
    }

    @Test
    fun notificationDetailShowsTheNotificationAndAnswers1211() {
        // The detail screen reads the subject, body and time from a bundle stored under
        // notification_details.
        val details = Bundle().apply {
            putString("notification_subject", "Patch received")
            putString("notification_body", "We got your patch.")
            putString("notification_created_time", "2024-03-01 10:00:00")
        }
        val a = start(NotificationDetailActivity::class.java,
            Intent(app, NotificationDetailActivity::class.java).putExtra("notification_details", details))
        assertEquals("Patch received", a.findViewById<TextView>(R.id.subject)!!.text.toString())
        assertEquals("We got your patch.", a.findViewById<TextView>(R.id.body)!!.text.toString())
        // Pressing back sets result code 1211.
        a.onBackPressed()
        assertEquals(1211, shadowOf(a).resultCode)
    }

    @Test
    fun otherSymptomTextIsKeptAndAnswers1201() {
        val a = start(OthersActivity::class.java)
        // Adding the symptom finishes with result code 1201 and stores the text with each comma
        // changed to >, so the two symptoms end up separated by that mark.
        a.findViewById<TextView>(R.id.activity)!!.text = "chest pain, dizzy"
        a.findViewById<View>(R.id.btn_add_symptom)!!.performClick()
        assertEquals(1201, shadowOf(a).resultCode)
        assertTrue(a.isFinishing)
        assertEquals("chest pain> dizzy", PreferenceStore.getString("symptoms:otherstext"))
    }

    @Test
    fun helpPagesShowTheirPagesAndVideos() {
        // With TRANSMISSION set, the TSA screen is expected to show the gateway text.
        PreferenceStore.putBoolean("TRANSMISSION", true)
        // Each help activity is paired with its expected page count in the remove_patch_vp pager;
        // null means the test only checks that there are some pages.
        for ((cls, pages) in listOf(GettingStartedZioQXActivity::class.java to 6, RemovingAndReturningPatchActivity::class.java to 4,
            TravellingActivity::class.java to 2, TroubleshootingActivity::class.java to 5, UsingZIOPatchActivity::class.java to null)) {
            val a = start(cls)
            val count = a.findViewById<ViewPager>(R.id.remove_patch_vp)!!.adapter!!.count
            if (pages != null) assertEquals(cls.simpleName, pages, count) else assertTrue(count > 0)
        }
        // The support, TSA and about screens are checked for a non-empty first bullet, the gateway
        // text and four about items.
        assertTrue(start(SupportActivity::class.java).findViewById<TextView>(R.id.bullet_1)!!.text.isNotEmpty())
        assertEquals(app.getString(R.string.tsa_text_gateway), start(TSAScreeningActivity::class.java).findViewById<TextView>(R.id.tsa_tv)!!.text.toString())
        assertEquals(4, start(AboutMyZioActivity::class.java).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.about_listview)!!.adapter!!.itemCount)
        // Drains what those screens launched, so the next check sees only the video launch.
        started()

        // Tapping the current image on the first getting-started page starts the video player with
        // the intro video path as its extra.
        start(GettingStartedZioQXActivity::class.java).findViewById<View>(R.id.current_image)!!.performClick()
        val video = started().single()
        assertEquals(VideoPlayerActivity::class.java.name, video.component?.className)
        assertEquals(app.getString(R.string.getting_started_intro_video), video.getStringExtra("VIDEO_PATH"))
    }

    @Test
    fun videoPlayerPlaysItsPath() {
        val path = "https://videos.vendor.example/patch/returning_patch/returning_patch.m3u8"
        // The VIDEO_PATH extra is passed unchanged to the VideoView.
        val a = start(VideoPlayerActivity::class.java, Intent(app, VideoPlayerActivity::class.java).putExtra("VIDEO_PATH", path))
        assertEquals(path, shadowOf(a.findViewById<VideoView>(R.id.video)!!).videoPath)
    }

    @Test
    fun mainShellShowsItsFiveTabs() {
        // The verified flag lets the main shell open without a redirect; it has five tabs backed
        // by five pager pages and does not start IntermediateActivity.
        PreferenceStore.putBoolean("verified", true)
        val a = start(MainActivity::class.java)
        assertEquals(5, a.findViewById<TabLayout>(R.id.sliding_tabs)!!.tabCount)
        assertEquals(5, a.findViewById<ViewPager>(R.id.viewpager)!!.adapter!!.count)
        assertFalse(startedNames().contains("com.evtabex.brisatro.ui.activities.IntermediateActivity"))
    }

    @Test
    fun resetLinkCountsAsExpiredFromItsTime() {
        // Opens the reset screen from a view intent whose t parameter is a time in seconds since
        // the epoch, and returns the fragment it shows.
        fun open(t: Long) = start(UpdatePasswordActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("https://legacy.app.example/reset_password?c=abc&t=$t"), app, UpdatePasswordActivity::class.java))
            .supportFragmentManager.findFragmentById(R.id.window_content)
        // A link one second old and a link an hour old both land on the expired-message fragment.
        val now = System.currentTimeMillis() / 1000
        assertTrue(open(now - 1) is UpdatePasswordLinkExpiredMessageFragment)
        assertTrue(open(now - 3600) is UpdatePasswordLinkExpiredMessageFragment)
    }

    @Test
    fun aPasswordFieldTakenOffItsScreenNoLongerLaysItselfOut() {
        val a = start(SignInActivity::class.java)
        var passes = 0
        // The subclass counts every layout pass the field makes.
        val field = object : CustomTextInputLayout(a) {
            override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
                super.onLayout(changed, left, top, right, bottom)
                passes++
            }
        }
        field.addView(EditText(a))
        val content = a.findViewById<ViewGroup>(android.R.id.content)!!
        content.addView(field)
        // While the field is attached to the content view, a global layout dispatch makes it lay
        // itself out at least once.
        a.window.decorView.viewTreeObserver.dispatchOnGlobalLayout()
        assertTrue(passes > 0)
        content.removeView(field)

        // After removal, the same dispatch must cause no layout pass, so the field stops reacting
        // to the window's global layout events once detached.
        passes = 0
        a.window.decorView.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(0, passes)
    }
}
