/*
 * Shows help content in HelpFragment for the URL passed as the "help_url" extra, under a toolbar
 * whose close icon finishes the activity.
 */
package com.evtabex.brisatro.ui.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.preferences.PreferenceStore
import com.evtabex.brisatro.ui.fragments.HelpFragment
import androidx.appcompat.widget.Toolbar

class HelpActivity : AppCompatActivity() {

    private val toolbar_help: Toolbar get() = findViewById<Toolbar>(R.id.toolbar_help)!!

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)

        // Written on every creation, including recreation after a configuration change.
        PreferenceStore.putBoolean("verified", true)

        val helpUrl = intent.getStringExtra("help_url")

        setupToolbar()

        // After recreation the fragment manager restores the fragment itself, so adding again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.beginTransaction()
            fragment.add(R.id.help_content, HelpFragment.newInstance(helpUrl))
            fragment.commit()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar_help)

        val supportActionBar = supportActionBar
        // No Up arrow; close_icon is the toolbar's way out.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        val closeIcon: View = findViewById<View>(R.id.close_icon)!!
        closeIcon.setOnClickListener { finish() }
    }

}
