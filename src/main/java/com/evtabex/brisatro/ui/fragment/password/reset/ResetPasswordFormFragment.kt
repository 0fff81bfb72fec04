/*
 * Password-reset form with one email field: validation accepts only a trimmed, non-empty string
 * matching the platform email pattern, and a valid submit from the button or the keyboard's Done
 * action sends a reset request through PasswordChangePresenter with this fragment as its view.
 * Submit is disabled while the request runs and the host ResetPasswordActivity shows a progress
 * bar; the result and error callbacks hide it, then either store a preference flag and show the
 * activity's message or show an error dialog. The single error view joins the base class's error
 * list when the view is created and leaves it when the view is destroyed.
 */
package com.evtabex.brisatro.ui.fragment.password.reset

import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnEditorAction
import butterknife.OnTextChanged
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.e.EditTextHelper
import com.evtabex.brisatro.e.TextInputLayoutHelper
import com.evtabex.brisatro.h.PreferenceStore
import com.evtabex.brisatro.j.PasswordChangePresenter
import com.evtabex.brisatro.k.c.ResetPasswordView
import com.evtabex.brisatro.l.AppUtils
import com.evtabex.brisatro.models.LoginResponse
import com.evtabex.brisatro.models.PasswordChange
import com.evtabex.brisatro.models.Profile
import com.evtabex.brisatro.models.ResetPasswordData
import com.evtabex.brisatro.ui.activity.password.reset.ResetPasswordActivity
import com.evtabex.brisatro.ui.fragment.BaseFormFragment
import com.evtabex.brisatro.views.CustomTextInputLayout
import com.evtabex.brisatro.views.BrisaTroEditTextView
import com.evtabex.brisatro.views.BrisaTroTextView

class ResetPasswordFormFragment :
    BaseFormFragment(mutableListOf()),
    ResetPasswordView {

    @BindView(R.id.textInputLayoutEmail)
    lateinit var mTextInputLayout: CustomTextInputLayout

    @BindView(R.id.et_email)
    lateinit var mEmailEditTextView: BrisaTroEditTextView

    @BindView(R.id.tv_email_error)
    lateinit var mErrorView: BrisaTroTextView

    private lateinit var mResetPasswordPresenter: PasswordChangePresenter

    private var cache: HashMap<Int, View>? = null

    /**
     * Returns one invalid-email message for both empty and malformed input, or null when the
     * fragment is detached, in which case a failed validation shows nothing.
     */
    private fun getEmailErrorMessages(): MutableList<String>? {
        val errorMessages = if (activity != null)
            mutableListOf(
                activity!!.getString(R.string.invalid_email)
            )
        else null

        return errorMessages
    }

    override fun onErrorsCleared() {
        TextInputLayoutHelper.clearError(mTextInputLayout)
        EditTextHelper.clearError(mEmailEditTextView)
    }

    override fun onErrorsShown() {
        TextInputLayoutHelper.showError(mTextInputLayout)
        EditTextHelper.showError(mEmailEditTextView)
    }

    override fun onValidSubmit() {
        clearErrors()
        AppUtils.hideKeyboard(view)

        if (AppUtils.isNetworkAvailable(activity)) {
            (activity as? ResetPasswordActivity)?.showProgressBar()

            // Disabled so repeated taps send no further requests while one is pending;
            // onRequestError turns it back on.
            getSubmit().isEnabled = false
            // The username is the field's text as typed, not the trimmed value that validateInput
            // checked.
            mResetPasswordPresenter.resetPassword(
                PasswordChange().apply {
                    profile = Profile().apply {
                        username = mEmailEditTextView.text.toString()
                    }
                }
            )
        } else
            AppUtils.showNoInternetDialog(activity)
    }

    override fun validateInput(): Pair<Boolean, MutableList<String>?> {
        val email = mEmailEditTextView.text.toString().trim()
        val errorStrings = getEmailErrorMessages()

        if (TextUtils.isEmpty(email)) {
            return (false to errorStrings)
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return (false to errorStrings)
        }

        return (true to null)
    }

    fun clearInputFocus() {
        mEmailEditTextView.clearFocus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_reset_password_form, container, false)
        setCache(ButterKnife.bind(this, view))

        // mErrorView becomes index 0 of the base list, the only slot showErrors can fill here.
        getErrorTextViews().add(mErrorView)
        mResetPasswordPresenter = PasswordChangePresenter(this)

        return view
    }

    override fun onResetPasswordRequested(resetPasswordData: ResetPasswordData?) {

    }

    override fun onResetPasswordError(resetPasswordData: ResetPasswordData?) {
        (activity as? ResetPasswordActivity)?.run {
            hideProgressBar()
            AppUtils.showErrorDialog(
                this,
                getString(R.string.api_error_message)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the list keeps a recreated view from appending a second error view beside the
        // stale one.
        getErrorTextViews().clear()
        clearCache()
    }

    override fun onResetPasswordFinished(resetPasswordData: ResetPasswordData?) {

    }

    override fun onResetPasswordResult(resetPasswordData: ResetPasswordData?) {
        (activity as? ResetPasswordActivity)?.run {
            hideProgressBar()

            if (resetPasswordData != null) {
                // The flag is stored as true under the key "RESET" before the activity shows its
                // message for the entered email.
                PreferenceStore.setBoolean("RESET", true)
                showMessage(mEmailEditTextView.text.toString())
            } else
                AppUtils.showErrorDialog(
                    this,
                    getString(R.string.api_error_message)
                )
        }
    }

    override fun onRequestSubmit() {

    }

    override fun onResume() {
        super.onResume()

        // Focus returns to the email field every time the fragment resumes.
        mEmailEditTextView.requestFocus()
    }

    @OnEditorAction(R.id.et_email)
    fun onEditorAction(actionId: Int) {
        // Other editor actions are ignored; Done repeats the submit-button flow, hiding the
        // keyboard through EditTextHelper only when hosted by ResetPasswordActivity.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val (success, errorStrings) = validateInput()

            if (success) {
                (activity as? ResetPasswordActivity)?.let {
                    EditTextHelper.hideKeyboard(mEmailEditTextView, it)
                }

                onValidSubmit()
            } else
                errorStrings?.let { showErrors(it) }
        }
    }

    @OnTextChanged(R.id.et_email)
    fun onEmailTextChanged() {
        // Example: "  " keeps submit disabled, while any visible character enables it without
        // checking the format.
        getSubmit().isEnabled = !mEmailEditTextView.text.isNullOrBlank()
    }

    override fun onRequestComplete() {

    }

    override fun onLoginSuccess(response: LoginResponse?) {

    }

    override fun onLoginFailure(response: LoginResponse?) {

    }

    override fun onRequestError(e: Throwable?) {
        // Every failure, including IOExceptions and errors without a message, ends the request.
        onRequestError(e?.message)
    }

    override fun onRequestError(message: String?) {
        // Any request error re-enables submit, hides the progress bar and shows the error dialog.
        getSubmit().isEnabled = true
        // The message is dropped: the dialog always shows the generic API error text, and only
        // when hosted by ResetPasswordActivity.
        onResetPasswordError(null)
    }

    override fun clearCache() {
        cache?.clear()
    }
}
