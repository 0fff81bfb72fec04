package com.evtabex.brisatro.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.interfaces.RequestCallback
import com.evtabex.brisatro.models.LoginResponse
import com.evtabex.brisatro.models.PasswordChange
import com.evtabex.brisatro.models.Profile
import com.evtabex.brisatro.preferences.PreferenceStore
import com.evtabex.brisatro.presenters.BadgePresenter
import com.evtabex.brisatro.session.AppConfig
import com.evtabex.brisatro.ui.activities.UserResearchActivity
import com.evtabex.brisatro.utils.AppUtils
import com.evtabex.brisatro.utils.DateFormats
import java.util.Date

/**
 * What the user research screens share: their layout, and sending the patient's answer (research
 * consent and its time) as a profile update. The profile the server returns becomes the app's;
 * a failed update shows the general error and leaves the screen as it is.
 */
abstract class UserResearchFragment : Fragment(), RequestCallback {

    protected val host get() = requireActivity() as UserResearchActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_user_research, container, false)

    /** Shows the view [id] with [text]; a button does [onClick]. */
    protected fun show(id: Int, text: String, onClick: (() -> Unit)? = null) {
        val view = requireView().findViewById<TextView>(id)!!
        view.text = text
        view.visibility = View.VISIBLE
        if (onClick != null) view.setOnClickListener { onClick() }
    }

    protected fun saveConsent(consent: Boolean) {
        val profile = Profile()
        profile.researchConsent = consent
        profile.researchConsentDateTime = DateFormats.dateTimeFormat.format(Date())
        val change = PasswordChange()
        change.patientId = PreferenceStore.getLong("PATIENT_ID")
        change.profile = profile
        BadgePresenter(this).updateProfile(change)
    }

    /** The answer is saved and AppConfig holds it. */
    protected abstract fun onConsentSaved()

    override fun onRequestSubmit() {
        host.showProgressBar()
    }

    override fun onRequestComplete() {
        if (isAdded) host.hideProgressBar()
    }

    override fun onRequestError(error: Throwable) {
        showError()
    }

    override fun onLoginSuccess(response: LoginResponse) {
        val profile = response.data?.profile
        if (response.status == "success" && profile != null) {
            AppConfig.saveProfile(profile)
            if (isAdded) {
                host.hideToolbarControls()
                onConsentSaved()
            }
        } else {
            showError()
        }
    }

    override fun onLoginFailure(response: LoginResponse?) {
        showError()
    }

    private fun showError() {
        if (isAdded) AppUtils.showAlert(activity, getString(R.string.api_error_message))
    }
}
