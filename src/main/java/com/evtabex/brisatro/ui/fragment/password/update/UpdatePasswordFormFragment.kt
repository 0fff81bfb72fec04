/*
 * Collects a new password and its confirmation, checks them, and sends a password change carrying
 * the reset token through PasswordChangePresenter, which reports back through the
 * ResetPasswordView callbacks. onCreateView binds the views, adds both error text views, creates
 * the presenter and reads the token, so it has to run before any submit. Checking happens in two
 * stages: validatePassword tests length and email shape, and validateInput adds the match test
 * only when that stage passes. The results set whether submit is enabled, which errors show, the
 * hint colours, and the progress bar and messages of the hosting UpdatePasswordActivity.
 */
package com.evtabex.brisatro.ui.fragment.password.update

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnEditorAction
import butterknife.Unbinder
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.helpers.EditTextHelper
import com.evtabex.brisatro.presenters.PasswordChangePresenter
import com.evtabex.brisatro.contracts.password.ResetPasswordView
import com.evtabex.brisatro.utils.AppUtils
import com.evtabex.brisatro.models.LoginResponse
import com.evtabex.brisatro.models.PasswordChange
import com.evtabex.brisatro.models.Profile
import com.evtabex.brisatro.models.ResetPasswordData
import com.evtabex.brisatro.ui.activity.password.update.UpdatePasswordActivity
import com.evtabex.brisatro.ui.fragment.BaseFormFragment
import com.evtabex.brisatro.views.CustomTextInputLayout
import com.evtabex.brisatro.views.BrisaTroEditTextView
import com.evtabex.brisatro.views.BrisaTroTextView
import java.io.IOException

// BaseFormFragment gives these as getSubmit() and getErrorTextViews().
private val BaseFormFragment.submit: com.evtabex.brisatro.views.BrisaTroButton get() = getSubmit()
private val BaseFormFragment.errorTextViews: MutableList<BrisaTroTextView> get() = getErrorTextViews()

/**
 * The two error views are added to errorTextViews in onCreateView, not at construction.
 */
class UpdatePasswordFormFragment : BaseFormFragment(mutableListOf()), ResetPasswordView {
    @BindView(R.id.password)
     lateinit var mPassword: BrisaTroEditTextView

    @BindView(R.id.password_layout)
     lateinit var mPasswordLayout: CustomTextInputLayout

    @BindView(R.id.confirm_password)
     lateinit var mConfirmPassword: BrisaTroEditTextView

    @BindView(R.id.confirm_password_layout)
     lateinit var mConfirmPasswordLayout: CustomTextInputLayout

    @BindView(R.id.error_view_1)
     lateinit var mErrorView1: BrisaTroTextView

    @BindView(R.id.error_view_2)
     lateinit var mErrorView2: BrisaTroTextView

    private lateinit var presenter: PasswordChangePresenter
    // Set only when the fragment arguments hold a non-null "token". Reading it before then, as
    // onValidSubmit does, throws.
    private lateinit var resetToken: String

    // Message order is fixed and matters: index 0 is the minimum length (8), 1 is the email-shaped
    // password, 2 is the mismatch. validatePassword and validateInput pick messages by these
    // indexes.
    private fun getPasswordErrorMessages(): List<String> {
        // Throws if the fragment is not attached to an activity.
        val activity = activity!!
        val errorList = activity.run {
            listOf(
                getString(R.string.password_min_length, 8),
                getString(R.string.email_password),
                getString(R.string.mismatch_password)
            )
        }
        return errorList
    }

    // Tests the trimmed first field only. An empty value passes the length test. "abc" gives
    // (false, [length message]), and both messages can be collected at once.
    private fun validatePassword(): Pair<Boolean, MutableList<String>> {
        var isValid = true
        val errorList = mutableListOf<String>()
        val password = mPassword.text.toString().trim()
        val errorMessages = getPasswordErrorMessages()
        if (!TextUtils.isEmpty(password) && password.length < 8) {
            errorList.add(errorMessages[0])
            isValid = false
        }
        // Applies whatever the length: a long value shaped like an email address still fails with
        // message 1.
        if (Patterns.EMAIL_ADDRESS.matcher(password).matches()) {
            errorList.add(errorMessages[1])
            isValid = false
        }
        return Pair(isValid, errorList)
    }

    override fun onErrorsCleared() {
        // When the fragment has no context, the colour is null and the hints stay unchanged.
        val color = context?.run { ColorStateList.valueOf(ContextCompat.getColor(this, R.color.font_hint_text_color)) }
        if (color != null) {
            mPasswordLayout.defaultHintTextColor = color
            mConfirmPasswordLayout.defaultHintTextColor = color
        }
    }

    override fun onErrorsShown() {
        val color = context?.run { ColorStateList.valueOf(ContextCompat.getColor(this, R.color.form_error_text_color)) }
        if (color != null) {
            mPasswordLayout.defaultHintTextColor = color
            mConfirmPasswordLayout.defaultHintTextColor = color
        }
    }

    // Submit is disabled so the request cannot be sent twice; onRequestComplete enables it again.
    // Without a network, only a message is shown and no request is made.
    override fun onValidSubmit() {
        if (AppUtils.isNetworkAvailable(activity)) {
            val base = activity as? UpdatePasswordActivity
            base?.showProgressBar()
            submit.isEnabled = false
            val passwordChange = PasswordChange()
            val profile = Profile()
            profile.newPassword = mPassword.text.toString()
            passwordChange.profile = profile
            passwordChange.updateToken = resetToken
            presenter.changePassword(passwordChange)
        } else {
            AppUtils.showNoNetworkMessage(activity)
        }
    }

    // Errors are cleared first, and the match test runs only if validatePassword passed. The
    // mismatch message therefore never appears together with length or email messages. For
    // example, "abcdefgh" and "abcdefgx" give (false, [mismatch message]).
    override fun validateInput(): Pair<Boolean, MutableList<String>> {
        clearErrors()
        var validationResult = validatePassword()
        if (validationResult.first) {
            var isValid = validationResult.first
            val errorList = mutableListOf<String>()
            val password = mPassword.text.toString().trim()
            val confirmPassword = mConfirmPassword.text.toString().trim()
            val errorMessages = getPasswordErrorMessages()
            // Both values are trimmed, so trailing spaces alone do not count as a mismatch. An
            // empty confirm field counts as a mismatch.
            if (confirmPassword != password) {
                errorList.add(errorMessages[2])
                isValid = false
            }
            validationResult = Pair(isValid, errorList)
        }
        return validationResult
    }

    fun getConfirmPassword(): BrisaTroEditTextView {
        return mConfirmPassword
    }

    /**
     * Clears the input focus of the password and confirm password edit texts.
     */
    fun clearInputFocus() {
        mPassword.clearFocus()
        mConfirmPassword.clearFocus()
    }

    // The data argument is ignored. onRequestError(Throwable) also calls this with null.
    override fun onResetPasswordFailure(data: ResetPasswordData?) {
        val base = activity as? UpdatePasswordActivity
        if (base != null) {
            base.hideProgressBar()
            AppUtils.showMessage(base, getString(R.string.api_error_message))
        }
    }

    override fun onResetPasswordSubmit(data: ResetPasswordData?) {
    }

    override fun onResetPasswordComplete(data: ResetPasswordData?) {
    }

    // A success callback with null data is shown as the general API error, not as success.
    override fun onResetPasswordSuccess(data: ResetPasswordData?) {
        val base = activity as? UpdatePasswordActivity
        if (base != null) {
            base.hideProgressBar()
            if (data != null) {
                base.showSuccessMessage()
            } else {
                AppUtils.showMessage(base,  getString(R.string.api_error_message))
            }
        }
    }

    override fun onLoginSuccess(response: LoginResponse?) {
    }

    override fun onLoginFailure(response: LoginResponse?) {
    }

    /**
     * Moves focus to the confirm field on "next" and validates the input on "done".
     *
     * @param actionId The current ime action id.
     */
    @OnEditorAction(R.id.password)
    fun onEditorAction(actionId: Int) {
        // Action ids other than next and done are ignored. Done only checks the input, enables
        // submit and hides the keyboard. It does not send the request.
        when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                mPassword.clearFocus()
                mConfirmPassword.requestFocus()
            }
            EditorInfo.IME_ACTION_DONE -> {
                val validationResult = validateInput()
                if (validationResult.first) {
                    enableSubmit()
                    // Hide the keyboard for both inputs.
                    val base = activity as? UpdatePasswordActivity
                    if (base != null) {
                        EditTextHelper.hideKeyboard(mPassword, base)
                        EditTextHelper.hideKeyboard(mConfirmPassword, base)
                    }
                }
                else {
                    showErrors(validationResult.second)
                }
            }
        }
    }

    /**
     * Enables the submit button only when both password fields are filled.
     */
    fun onEmailTextChanged() {
        // Tests the untrimmed text, so fields holding only spaces count as filled here, though
        // validation later trims them.
        submit.isEnabled = mPassword.text.isNullOrEmpty() == false && mConfirmPassword.text.isNullOrEmpty() == false
    }

    override fun onRequestSubmit() {
    }

    override fun onRequestComplete() {
        // Enables the button that onValidSubmit disabled.
        submit.isEnabled = true
    }

    // The server message goes into the error views through the same showErrors path as validation
    // errors.
    override fun onRequestError(s: String?) {
        val base = activity as? UpdatePasswordActivity
        base?.hideProgressBar()
        if (s != null) {
            showErrors(mutableListOf(s))
        }
    }

    override fun onRequestError(e: Throwable?) {
        // Errors with a message, other than an IOException, go through the string overload, which
        // hides the progress bar. The rest go to onResetPasswordFailure, which hides it and shows a
        // general error message.
        if (e != null && e !is IOException && e.message != null) {
            e.message?.let { onRequestError(it)}
        } else {
            onResetPasswordFailure(null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_update_password_form, container, false)
        val unbinder: Unbinder = ButterKnife.bind(this, view)
        unbinder?.let { setUnbinder(it) }
        errorTextViews.add(mErrorView1)
        errorTextViews.add(mErrorView2)
        // The presenter gets this fragment as its view, so its results arrive in the callbacks
        // above.
        presenter = PasswordChangePresenter(this)
        arguments?.let {
            val token = it.getString("token")
            if (token != null) {
                resetToken = token
            }
        }
        // When the confirm field gains focus, the first password is checked right away. If it
        // fails, submit is disabled and its errors are shown. If it passes, submit is enabled only
        // when the confirm field already has text.
        mConfirmPassword.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    clearErrors()
                    val validationResult = validatePassword()
                    if (validationResult.first) {
                        submit.isEnabled = !getConfirmPassword().text.isNullOrEmpty()
                    }
                    else {
                        submit.isEnabled = false
                        showErrors(validationResult.second)
                    }
                }
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
