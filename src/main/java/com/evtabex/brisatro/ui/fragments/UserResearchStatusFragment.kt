/*
 * Shows the opted-in state and lets the patient withdraw. Opting out sends consent false through
 * the base class, and a saved answer swaps in the opt-in screen.
 */
package com.evtabex.brisatro.ui.fragments

import android.os.Bundle
import android.view.View
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.session.AppConfig
import com.evtabex.brisatro.utils.AppUtils

/** Shows that the patient takes part in user research and since when, with a way to stop. */
class UserResearchStatusFragment : UserResearchFragment() {

    companion object {
        fun newInstance() = UserResearchStatusFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        show(R.id.research_message, getString(R.string.user_research_opted_in_message))
        // The consent time comes from the profile held by AppConfig; with no profile or no time,
        // the since line stays hidden.
        val since = AppConfig.getProfile()?.researchConsentDateTime
        if (since != null) show(R.id.research_since, getString(R.string.legacy_research_since, AppUtils.formatDateTime(since)))
        // The shared accept button serves as the opt-out action on this screen.
        show(R.id.research_accept, getString(R.string.user_research_optout_cta)) { saveConsent(false) }
    }

    /**
     * Clearing the stack keeps back from returning to this screen after opting out.
     */
    override fun onConsentSaved() {
        host.replaceFragmentClearingStack(UserResearchOptInFragment.newInstance())
    }
}
