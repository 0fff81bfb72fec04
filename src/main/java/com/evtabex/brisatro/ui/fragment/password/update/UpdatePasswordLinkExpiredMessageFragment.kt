/*
 * Shows the message that the password update link has expired. Its single button asks the hosting
 * UpdatePasswordActivity to open the forgot-password screen, so the user can request a new link.
 */
package com.evtabex.brisatro.ui.fragment.password.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.ui.activity.password.update.UpdatePasswordActivity
import com.evtabex.brisatro.ui.fragment.BaseFragment
import com.evtabex.brisatro.views.BrisaTroButton

class UpdatePasswordLinkExpiredMessageFragment : BaseFragment() {
    @BindView(R.id.submit)
     lateinit var mSubmit: BrisaTroButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_update_password_link_expired_message, container, false)
        val unbinder: Unbinder = ButterKnife.bind(this, view)
        unbinder?.let { setUnbinder(it) }
        return view
    }

    @OnClick(R.id.submit)
    fun onOkClick() {
        // A hard cast: if the fragment is hosted by another activity, or is detached, the click
        // throws instead of doing nothing, unlike the safe cast in the success message fragment.
        val activity = activity as UpdatePasswordActivity
        activity.openForgotPassword()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
