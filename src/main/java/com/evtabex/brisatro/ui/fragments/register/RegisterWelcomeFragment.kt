/*
 * Registration welcome screen hosted by SignUpActivity: it inflates its layout, retitles the host
 * on each resume and delegates the move to the registration workflow to the activity.
 */
package com.evtabex.brisatro.ui.fragments.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.ui.activities.ScreenType
import com.evtabex.brisatro.ui.activities.SignUpActivity
import com.evtabex.brisatro.ui.fragments.BaseFragment

class RegisterWelcomeFragment : BaseFragment() {
    private val tag = RegisterWelcomeFragment::class.java.simpleName

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_register_welcome, container, false)
        // Binds after inflation so ButterKnife resolves targets against this layout.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onResume() {
        super.onResume()

        (activity as? SignUpActivity)?.let {
            val title = getString(R.string.register)
            it.setScreenTitle(title)
        }
    }

    /**
     * Passes null as navigateToScreen's second argument.
     */
    fun onClickGetStarted() {
        // Screen transition
        (activity as SignUpActivity).navigateToScreen(ScreenType.REGISTER_WORKFLOW_SCREEN, null)
    }
}
