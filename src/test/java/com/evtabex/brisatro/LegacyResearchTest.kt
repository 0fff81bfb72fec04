/*
 * Tests the user research screen, whose activity shows an agreement, opt-in or status fragment in
 * one container depending on the intent action and the stored consent. Each test signs in against
 * the stub server first. Consent changes are checked both in AppConfig and on the server, by
 * reading the legacy profile directly, so the two must stay in step.
 */
package com.evtabex.brisatro

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.preferences.PreferenceStore
import com.evtabex.brisatro.session.AppConfig
import com.evtabex.brisatro.ui.activities.SignInActivity
import com.evtabex.brisatro.ui.activities.UserResearchActivity
import com.evtabex.brisatro.ui.fragments.UserResearchAgreementFragment
import com.evtabex.brisatro.ui.fragments.UserResearchOptInFragment
import com.evtabex.brisatro.ui.fragments.UserResearchStatusFragment
import app.stubs.InMemoryAndroidKeyStore
import com.google.gson.JsonParser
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.net.URL
import java.time.Duration

/** The older version's user research screen against the stub server's legacy profile endpoint. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrisaTro::class)
class LegacyResearchTest : LegacyTest() {
    @Before
    fun signIn() {
        server()
        signedIn()
    }

    /** The action comes as another String than the constant, as from a parcel (Intent interns it, so the host's == holds). */
    private fun start(action: String? = null): UserResearchActivity {
        val intent = Intent(app, UserResearchActivity::class.java)
        if (action != null) intent.action = String(action.toCharArray())
        return Robolectric.buildActivity(UserResearchActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun screen(a: UserResearchActivity) = a.supportFragmentManager.findFragmentById(R.id.user_research_content)

    private fun text(a: UserResearchActivity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    /**
     * Clicks and then idles, so the fragment swaps and dialogs the click triggers have already
     * run.
     */
    private fun tap(a: UserResearchActivity, id: Int) {
        a.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Fetches the profile with the current session token and returns
     * data.profile.research_consent; a failed request or a missing field throws and fails the
     * test.
     */
    private fun serverConsent(): Boolean {
        val c = URL("https://localhost/legacy/profile").openConnection()
        c.setRequestProperty("X-Auth-Token", PreferenceStore.getString("token"))
        val profile = JsonParser.parseString(c.getInputStream().reader().readText()).asJsonObject["data"].asJsonObject["profile"].asJsonObject
        return profile["research_consent"].asBoolean
    }

    @Test
    fun aPlainLaunchShowsTheAgreementAndDeclineLeaves() {
        val a = start()
        // With no action the agreement is shown, with the accept button labelled for opting in;
        // declining finishes the screen.
        assertTrue(screen(a) is UserResearchAgreementFragment)
        assertEquals(app.getString(R.string.title_user_research_agreement), text(a, R.id.user_research_title))
        assertEquals(app.getString(R.string.user_research_optin_accept_button), text(a, R.id.research_accept))
        tap(a, R.id.research_decline)
        assertTrue(a.isFinishing)
    }

    @Test
    fun optingInThroughEditSavesConsentThenTheStatusOptsOut() {
        // ACTION_EDIT without consent opens the opt-in fragment. Its link leads to the agreement,
        // and accepting there saves consent on the server and in AppConfig, then shows the status
        // fragment.
        var a = start(Intent.ACTION_EDIT)
        assertTrue(screen(a) is UserResearchOptInFragment)
        assertEquals(app.getString(R.string.title_user_research), text(a, R.id.user_research_title))
        tap(a, R.id.research_link)
        assertTrue(screen(a) is UserResearchAgreementFragment)
        tap(a, R.id.research_accept)
        until { screen(a) is UserResearchStatusFragment }
        assertTrue(serverConsent())
        assertTrue(AppConfig.isUserResearchOptedIn())

        // A fresh edit launch now opens on the status fragment, because consent is stored.
        a = start(Intent.ACTION_EDIT)
        assertTrue(screen(a) is UserResearchStatusFragment)
        assertEquals(app.getString(R.string.heading_user_research), text(a, R.id.user_research_title))
        // Formatting the since string with an empty argument gives its fixed prefix, which the
        // shown text must begin with.
        assertTrue(text(a, R.id.research_since).startsWith(app.getString(R.string.legacy_research_since, "")))
        // On the status fragment the same button id opts out: the screen returns to the opt-in
        // fragment and consent is cleared in both places.
        tap(a, R.id.research_accept)
        until { screen(a) is UserResearchOptInFragment }
        assertEquals(false, serverConsent())
        assertEquals(false, AppConfig.isUserResearchOptedIn())
    }

    @Test
    fun aRefusedUpdateShowsTheErrorAndKeepsTheScreen() {
        val a = start(Intent.ACTION_EDIT)
        val token = PreferenceStore.getString("token")
        // An expired token makes the server refuse the update. The API error dialog appears, the
        // opt-in fragment stays, the progress bar is hidden again and consent remains off.
        PreferenceStore.putString("token", "expired")
        tap(a, R.id.research_accept)
        until { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.api_error_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(screen(a) is UserResearchOptInFragment)
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.progress_bar)!!.visibility)
        // The token is restored first so that serverConsent's own request is accepted.
        PreferenceStore.putString("token", token)
        assertEquals(false, serverConsent())
    }
}
