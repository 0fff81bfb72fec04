package com.evtabex.brisatro

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.stubs.InMemoryAndroidKeyStore
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.preferences.PreferenceStore
import com.evtabex.brisatro.ui.activities.SignInActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/** What the older version's tests against the stub server share: the device's keystore, the server, waiting for its answers, sign-in. */
abstract class LegacyTest {
    protected val app get() = RuntimeEnvironment.getApplication()
    protected var server: StubServer? = null

    /** Starts the stub server with the given settings. */
    protected fun server(vararg settings: Pair<String, String>) {
        settings.forEach { System.setProperty(it.first, it.second) }
        try { server = StubServer.start() } finally { settings.forEach { System.clearProperty(it.first) } }
    }

    @Before
    fun keyStore() {
        // The Android keystore is part of the device (AppUtils.encrypt keeps its key there).
        InMemoryAndroidKeyStore.install()
    }

    @After
    fun stop() {
        server?.stop()
    }

    /** Runs the main looper until the answer of the server has arrived and [done] holds. */
    protected fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue("timed out", done())
    }

    protected open fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    protected fun started(): List<String?> = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()

    protected fun signIn(email: String, password: String): SignInActivity {
        val a = start(SignInActivity::class.java)
        a.findViewById<TextView>(R.id.form_field_email)!!.text = email
        a.findViewById<TextView>(R.id.form_field_password)!!.text = password
        a.findViewById<View>(R.id.btn_sign_in)!!.performClick()
        return a
    }

    /** Signs in and waits for the session. */
    protected fun signedIn(email: String = "patient@app.example", password: String = "Password1") {
        PreferenceStore.remove("token")
        signIn(email, password)
        until { PreferenceStore.getString("token") != null }
    }
}
