/*
 * Shows the message that the password was updated. Its single button asks the hosting
 * UpdatePasswordActivity to open the sign-in screen.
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

class UpdatePasswordSuccessMessageFragment : BaseFragment() {
    @BindView(R.id.submit)
     lateinit var mSubmit: BrisaTroButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_update_password_success_message, container, false)
        val unbinder: Unbinder = ButterKnife.bind(this, view)
        unbinder?.let { setUnbinder(it) }
        return view
    }

    @OnClick(R.id.submit)
    fun onOkClick() {
        // A safe cast: when the fragment is detached or hosted by another activity, the click does
        // nothing.
        val base = activity as? UpdatePasswordActivity
        base?.openSignIn()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
