/*
 * Confirmation screen shown after a reset request: it reads an email from its arguments, puts it
 * into the subtitle once the fragment starts, and signs out through ResetPasswordActivity when OK
 * is tapped.
 */
package com.evtabex.brisatro.ui.fragment.password.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.ui.activity.password.reset.ResetPasswordActivity
import com.evtabex.brisatro.ui.fragment.BaseFragment
import com.evtabex.brisatro.views.BrisaTroButton
import com.evtabex.brisatro.views.BrisaTroTextView

class ResetPasswordMessageFragment : BaseFragment() {

    @BindView(R.id.tv_reset_password_message_subtitle)
    lateinit var mMessageSubTitle: BrisaTroTextView

    @BindView(R.id.ok)
    lateinit var mSubmit: BrisaTroButton

    private var cache: HashMap<Int, View>? = null

    /**
     * Stays empty without arguments, so the subtitle is formatted with an empty string; becomes
     * null when the arguments lack an "email" entry, which leaves the layout's subtitle text
     * unchanged.
     */
    private var email: String? = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_reset_password_message, container, false)
        setCache(ButterKnife.bind(this, rootView))

        val bundle: Bundle? = arguments
        if (bundle != null)
            email = bundle.getString("email")

        return rootView
    }

    override fun onStart() {
        super.onStart()

        // onStart follows onCreateView, so the bound subtitle view already exists here.
        email?.let {
            mMessageSubTitle.text = getString(R.string.check_your_email_message_subtitle, it)
        }
    }

    @OnClick(R.id.ok)
    fun onOkClick() {
        (activity as ResetPasswordActivity).signOut()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun clearCache() {
        cache?.clear()
    }
}
