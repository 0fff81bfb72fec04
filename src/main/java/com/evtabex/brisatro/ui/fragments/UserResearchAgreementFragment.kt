/*
 * Shows the agreement page in a web view and offers the two answers. Accept goes through the base
 * class's saveConsent, and the base class calls onConsentSaved once the server has stored the
 * answer.
 */
package com.evtabex.brisatro.ui.fragments

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.brisatro.myzio.android.R

/** The research agreement with Decline (back) and Accept, which saves the patient's consent. */
class UserResearchAgreementFragment : UserResearchFragment() {

    companion object {
        fun newInstance() = UserResearchAgreementFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The web view starts hidden in the shared layout and is shown only on this screen.
        val page = view.findViewById<WebView>(R.id.research_agreement)!!
        page.visibility = View.VISIBLE
        page.loadUrl(getString(R.string.user_research_agreement_url))
        // Back here returns to the opt-in screen when that screen opened this one with a back
        // stack entry.
        show(R.id.research_decline, getString(R.string.user_research_optin_decline_button)) { requireActivity().onBackPressed() }
        show(R.id.research_accept, getString(R.string.user_research_optin_accept_button)) { saveConsent(true) }
    }

    /**
     * The stack is cleared so back from the status screen cannot reach this agreement.
     */
    override fun onConsentSaved() {
        host.replaceFragmentClearingStack(UserResearchStatusFragment.newInstance())
    }
}
