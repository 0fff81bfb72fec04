/*
 * Supplies subclasses with a ButterKnife-bound toolbar, title view and progress bar, a toolbar
 * setup routine, progress toggling that works from any thread, and a sign-out that ends the
 * activity. The bound fields are only usable after a subclass calls ButterKnife.bind(this)
 * following setContentView, so setupToolbar and the progress methods must come after that call.
 */
package com.evtabex.brisatro.ui.activity

import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.auth.session.SessionManager
import com.evtabex.brisatro.util.AppUtils
import com.evtabex.brisatro.views.BrisaTroTextView

/**
 * @desc Base activity with a shared toolbar, progress bar and 'Up' navigation handling.
 */
abstract class BaseAppCompatActivity : AppCompatActivity() {

    @BindView(R.id.appToolBar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.toolbarTitle)
    lateinit var mToolbarTitle: BrisaTroTextView

    @BindView(R.id.progressBar)
    lateinit var mProgressBar: ProgressBar

    override fun onOptionsItemSelected(item: MenuItem): Boolean = item?.let {
        when (item.itemId) {
            // The toolbar Up button routes through onBackPressed, so a subclass override of back
            // handling also governs the Up button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    } ?: super.onOptionsItemSelected(item)

    fun hideProgressBar() {
        // Posting to the UI thread lets callers toggle the bar from background threads.
        runOnUiThread {
            mProgressBar.visibility = View.INVISIBLE
        }
    }

    fun showProgressBar() {
        runOnUiThread {
            mProgressBar.visibility = View.VISIBLE
        }
    }

    fun setupToolbar(showBackButton: Boolean = true) {
        setSupportActionBar(mToolbar)

        val actionBar = supportActionBar
        actionBar?.apply {
            // The built-in title stays hidden because the custom toolbar title view shows the
            // text.
            setDisplayShowTitleEnabled(false)
            if (showBackButton) {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(AppUtils.getNavigationIcon(this@BaseAppCompatActivity))
            } else {
                setDisplayHomeAsUpEnabled(false)
            }
        }
    }

    open fun signOut() {
        SessionManager.signOut(this)
        finish()
    }
}
