/*
 * Hosts the registration flow, switching between welcome, workflow and complete fragments in
 * sign_up_container. navigateToScreen adds the first fragment directly, then replaces it with
 * later ones while pushing each onto the back stack, so the toolbar's Up button can pop back
 * through them. The public methods let other code set the title, toggle the progress bar and leave
 * for PasscodeActivity.
 */
package com.evtabex.brisatro.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.interfaces.navigation.FragmentSwitcher
import com.evtabex.brisatro.interfaces.navigation.ScreenNavigator
import com.evtabex.brisatro.utils.AppUtils
import com.evtabex.brisatro.ui.fragments.register.RegisterCompleteFragment
import com.evtabex.brisatro.ui.fragments.register.RegisterWelcomeFragment
import com.evtabex.brisatro.ui.fragments.register.RegisterWorkflowFragment
import com.evtabex.brisatro.views.BrisaTroTextView

class SignUpActivity : AppCompatActivity(), ScreenNavigator, FragmentSwitcher {

    private var titleView: BrisaTroTextView? = null

    private var progressBar: ProgressBar? = null

    private var fragmentManager: FragmentManager? = null

    private val TAG = SignUpActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)

        initTitleView()
        initViews()

        // Must be set before navigateToScreen, which does nothing while it is null. After
        // recreation the container already holds a restored fragment, so the following
        // navigateToScreen call takes the replace path and adds a back stack entry.
        fragmentManager = supportFragmentManager

        // Navigate to first screen
        navigateToScreen(ScreenType.REGISTER_WELCOME_SCREEN, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            // The first fragment is not on the back stack, so the count equals the number of
            // replacements: at 2 (complete over workflow over welcome) Up pops one screen, while
            // at 1 or 0 it falls back to onBackPressed.
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else {
                onBackPressed()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initTitleView() {
        titleView = findViewById<View>(R.id.sign_up_title) as BrisaTroTextView
    }

    private fun initViews() {
        val toolbar = findViewById<View>(R.id.toolbar_register) as Toolbar
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            if (supportActionBar != null) {
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setDisplayShowTitleEnabled(false)
                // The toolbar's Up icon is taken from AppUtils.getBackIcon.
                supportActionBar!!.setHomeAsUpIndicator(AppUtils.getBackIcon(this))
            }
        }

        progressBar = findViewById<View>(R.id.sign_up_progress_bar) as ProgressBar
    }

    fun showProgress() {
        // The !! requires initViews to have run; hideProgress uses INVISIBLE, which keeps the
        // bar's layout space.
        progressBar!!.visibility = View.VISIBLE
    }

    fun hideProgress() {
        progressBar!!.visibility = View.INVISIBLE
    }

    fun navigateToScreen(screenType: ScreenType, args: Bundle?) {
        val fragmentManager = fragmentManager ?: return

        val fragmentInfo = createFragment(fragmentManager, screenType, args)

        // An empty container means this is the first screen, added without a back stack entry so
        // back never leads to an empty container; every later screen replaces it and is pushed
        // under an empty name.
        if (fragmentManager.findFragmentById(R.id.sign_up_container) == null) {

            val fragment = fragmentManager.beginTransaction()
            fragment.add(R.id.sign_up_container, fragmentInfo.first, fragmentInfo.second)
            fragment.commit()

        } else {
            val fragment = fragmentManager.beginTransaction()
            fragment.replace(R.id.sign_up_container, fragmentInfo.first, fragmentInfo.second)
            fragment.addToBackStack("")
            fragment.commit()
        }
    }

    override fun setScreenTitle(title: String) {
        titleView!!.text = title
    }

    fun navigateToPasscode() {

        val intent = Intent(this, PasscodeActivity::class.java)
        // NEW_TASK with CLEAR_TASK starts PasscodeActivity in a cleared task, so back from it
        // cannot return to the sign-up or welcome screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Returns the fragment with its tag, the class simple name; an existing fragment found under
     * that tag is reused, otherwise a new one is built.
     */
    private fun createFragment(fragmentManager: FragmentManager, screen: ScreenType, args: Bundle?): Pair<Fragment, String>
    {
        return when (screen) {
            ScreenType.REGISTER_WELCOME_SCREEN -> {
                val fragmentTag = RegisterWelcomeFragment::class.java.simpleName

                val fragment = fragmentManager.findFragmentByTag(fragmentTag)
                    ?: RegisterWelcomeFragment()
                Pair<Fragment, String>(fragment, fragmentTag)
            }

            ScreenType.REGISTER_WORKFLOW_SCREEN -> {
                val fragmentTag = RegisterWorkflowFragment::class.java.simpleName

                val fragment = fragmentManager.findFragmentByTag(fragmentTag)
                    ?: RegisterWorkflowFragment.newInstance()
                Pair<Fragment, String>(fragment, fragmentTag)
            }

            ScreenType.REGISTER_COMPLETE_SCREEN -> {
                val fragmentTag = RegisterCompleteFragment::class.java.simpleName

                val fragment = fragmentManager.findFragmentByTag(fragmentTag)
                    ?: RegisterCompleteFragment.newInstance()
                Pair<Fragment, String>(fragment, fragmentTag)
            }
        }
    }
}
