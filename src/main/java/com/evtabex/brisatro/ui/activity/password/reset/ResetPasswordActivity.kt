/*
 * Hosts the password reset flow, swapping a form fragment and a message fragment inside
 * window_content and recording which one is shown in currentScreen. showMessage hands the given
 * email to the message fragment as its argument, and back handling reads currentScreen, so every
 * fragment switch updates it.
 */
package com.evtabex.brisatro.ui.activity.password.reset

import android.os.Bundle
import android.view.View
import butterknife.ButterKnife
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.navigation.FragmentNavigator
import com.evtabex.brisatro.preferences.PreferenceStore
import com.evtabex.brisatro.ui.activity.BaseAppCompatActivity
import com.evtabex.brisatro.ui.fragment.password.reset.ResetPasswordFormFragment
import com.evtabex.brisatro.ui.fragment.password.reset.ResetPasswordMessageFragment

class ResetPasswordActivity : BaseAppCompatActivity() {

    private var currentScreen = ResetPasswordScreen.FORM

    private fun showFormFragment() {
        // An existing fragment found by tag is reused, otherwise a new one is created.
        val fragment = supportFragmentManager.findFragmentByTag("ResetPasswordForm") as ResetPasswordFormFragment?
                ?: ResetPasswordFormFragment()
        currentScreen = ResetPasswordScreen.FORM
        FragmentNavigator.replace(this, fragment, R.id.window_content, true)
    }

    fun showMessage(email: String) {
        val fragmentBundle = Bundle()
        fragmentBundle.putString("email", email)
        val fragment = supportFragmentManager.findFragmentByTag("ResetPasswordMessage") as ResetPasswordMessageFragment?
                ?: ResetPasswordMessageFragment()
        fragment.arguments = fragmentBundle
        currentScreen = ResetPasswordScreen.MESSAGE
        FragmentNavigator.replace(this, fragment, R.id.window_content, true)
    }

    override fun onBackPressed() {
        // Back from the form signs out and finishes; back from the message first resets
        // currentScreen to FORM and then defers to the default back handling, so a second Back
        // signs out.
        when (currentScreen) {
            ResetPasswordScreen.FORM -> signOut()
            ResetPasswordScreen.MESSAGE -> {
                currentScreen = ResetPasswordScreen.FORM
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        ButterKnife.bind(this)
        setupToolbar()
        // Clears the shared RESET flag, which UpdatePasswordActivity.onStart checks.
        PreferenceStore.putBoolean("RESET", false)
        showFormFragment()
    }

    fun onScreenTapped(view: View) {
        runOnUiThread {
            if (currentScreen == ResetPasswordScreen.FORM) {
                (supportFragmentManager.findFragmentByTag("ResetPasswordForm") as ResetPasswordFormFragment?)?.clearInputFocus()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        mToolbarTitle.text = getString(R.string.reset_title)
        hideProgressBar()
    }
}
