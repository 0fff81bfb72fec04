/*
 * Builds the help list in code, with one button per help screen and each button starting its
 * activity. newInstance stores an optional "help_url". When that value is present, an extra first
 * button opens WebActivity with it as the "URL" extra. The about, getting started, removing,
 * support, TSA screening, travelling, troubleshooting and using pages follow, in that order. The
 * layout's list_action control is hidden.
 */
package com.evtabex.brisatro.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.ui.activities.WebActivity
import com.evtabex.brisatro.ui.activities.help.AboutMyZioActivity
import com.evtabex.brisatro.ui.activities.help.GettingStartedZioQXActivity
import com.evtabex.brisatro.ui.activities.help.RemovingAndReturningPatchActivity
import com.evtabex.brisatro.ui.activities.help.SupportActivity
import com.evtabex.brisatro.ui.activities.help.TSAScreeningActivity
import com.evtabex.brisatro.ui.activities.help.TravellingActivity
import com.evtabex.brisatro.ui.activities.help.TroubleshootingActivity
import com.evtabex.brisatro.ui.activities.help.UsingZIOPatchActivity

/**
 * The help tab: one entry per help page. A help URL given to it (HelpActivity's "help_url") comes
 * first and opens in the web page screen.
 */
class HelpFragment : Fragment() {

    companion object {
        @JvmOverloads
        fun newInstance(helpUrl: String? = null): HelpFragment {
            val fragment = HelpFragment()
            fragment.arguments = Bundle().apply { putString("help_url", helpUrl) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_legacy_list, container, false)
        // The !! assumes that fragment_legacy_list holds list_action and list_container; a layout
        // without them throws a NullPointerException here.
        view.findViewById<View>(R.id.list_action)!!.visibility = View.GONE
        val list = view.findViewById<LinearLayout>(R.id.list_container)!!
        val helpUrl = arguments?.getString("help_url")
        if (helpUrl != null) {
            // Each intent is built once, with the host activity as its context, and its button
            // reuses it for every tap.
            add(list, getString(R.string.legacy_help_page), Intent(activity, WebActivity::class.java).putExtra("URL", helpUrl))
        }
        add(list, getString(R.string.legacy_help_about), Intent(activity, AboutMyZioActivity::class.java))
        add(list, getString(R.string.getting_started), Intent(activity, GettingStartedZioQXActivity::class.java))
        add(list, getString(R.string.legacy_help_removing), Intent(activity, RemovingAndReturningPatchActivity::class.java))
        add(list, getString(R.string.legacy_help_support), Intent(activity, SupportActivity::class.java))
        add(list, getString(R.string.tsa_screening_title), Intent(activity, TSAScreeningActivity::class.java))
        add(list, getString(R.string.travelling), Intent(activity, TravellingActivity::class.java))
        add(list, getString(R.string.trouble_shooting), Intent(activity, TroubleshootingActivity::class.java))
        add(list, getString(R.string.legacy_help_using), Intent(activity, UsingZIOPatchActivity::class.java))
        return view
    }

    /**
     * Buttons are appended in call order, so the order of the add calls is the order on screen.
     * Each button is made with requireContext, which throws if the fragment is detached.
     */
    private fun add(list: LinearLayout, title: String, intent: Intent) {
        val button = Button(requireContext())
        button.text = title
        button.setOnClickListener { startActivity(intent) }
        list.addView(button)
    }
}
