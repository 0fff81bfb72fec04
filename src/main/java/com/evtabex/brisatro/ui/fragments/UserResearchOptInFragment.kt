package com.evtabex.brisatro.ui.fragments

import android.os.Bundle
import android.view.View
import com.brisatro.myzio.android.R

/**
 * Asks a patient who does not take part to join user research: Take part saves the consent,
 * the agreement button shows the agreement (back returns here), Decline leaves.
 */
class UserResearchOptInFragment : UserResearchFragment() {

    companion object {
        fun newInstance() = UserResearchOptInFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        show(R.id.research_message, getString(R.string.user_research_participate_message))
        show(R.id.research_link, getString(R.string.title_user_research_agreement)) {
            host.replaceFragmentWithBackStack(UserResearchAgreementFragment.newInstance())
        }
        show(R.id.research_decline, getString(R.string.user_research_optin_decline_button)) { requireActivity().onBackPressed() }
        show(R.id.research_accept, getString(R.string.user_research_participate_cta)) { saveConsent(true) }
    }

    override fun onConsentSaved() {
        host.replaceFragmentClearingStack(UserResearchStatusFragment.newInstance())
    }
}
