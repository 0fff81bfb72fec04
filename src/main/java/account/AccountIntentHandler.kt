/*
 * Turns account intents into repository calls and the resulting responses into account screen
 * states. process casts the intent and hands its fields to one AccountRepository method, returning
 * that Flow unchanged. reduce runs through the reduce extension on MviState and matches each
 * response type to an AccountState, many of them notices built from string resources and button
 * actions. reduce never touches the repository, so the two halves connect only through the events.
 */
package account

import api.ActiveMonitorResponse
import api.ChangePasswordResponse
import api.DeleteAccountResponse
import api.ForgotPasswordResponse
import api.GetMonitorsResponse
import api.LoginResponse
import api.LogoutResponse
import api.MonitorType
import api.RegisterPatientResponse
import api.RegisterTokenResponse
import api.ResetPasswordResponse
import api.UpdateProfileResponse
import api.ValidateAccountResponse
import app.di.ButtonAction
import app.di.ButtonActions
import app.di.Cta
import app.onboarding.VideoContent
import com.brisatro.myzio.android.R
import kotlinx.coroutines.flow.Flow
import mvi.Context2
import mvi.Intent2
import mvi.MviEvent
import mvi.MviState
import mvi.Processor
import provider.PluralText
import provider.TextValue
import kotlinx.datetime.toLocalDate
import reducer.reduce

class AccountIntentHandler(private val repository: AccountRepository) : Processor<MviState<AccountState>> {

    /**
     * Each branch is a single call whose Flow is returned as is; nothing emitted is filtered or
     * transformed here.
     */
    override suspend fun process(intent: Intent2, context: Context2): Flow<Any> {
        // Any intent that is not an AccountIntent throws here; the cast also lets
        // the when cover every intent.
        intent as AccountIntent
        return when (intent) {
            is GetMonitors -> repository.fetchEvents()
            is AssignMonitor -> repository.changeMonitor(intent.serialNumber, intent.inputType)
            is AssignStartDate -> repository.saveHistory(intent.startDate)
            is UpdateStartDate -> repository.fetchHistory(intent.startDate)
            is ValidateAccount -> repository.updateAccount(intent.username, intent.password1, intent.password2)
            is CreateAccount -> repository.updateRegistration(intent.firstName, intent.lastName,
                                                              intent.birthdate, intent.username, intent.password, null)
            is UpdateAccount -> repository.saveMonitor(intent.firstName, intent.lastName,
                                                       intent.username, intent.birthdate)
            is UpdateResearchConsent -> repository.fetchSettings(intent.consent)
            is SetNotifications -> repository.setNotifications(intent.enabled)
            is LogIn -> repository.fetchAccount(intent.username, intent.password)
            // LogOut calls with false; a LogoutResponse whose message is exactly "Confirmation
            // Required" reduces to LogoutUnsuccessful, and LogOutConfirmed makes the same call
            // with true.
            LogOut -> repository.logout(false)
            LogOutConfirmed -> repository.logout(true)
            is RequestPasswordReset -> repository.fetchSession(intent.username)
            is ResetPassword -> repository.saveRegistration(intent.password1, intent.password2, intent.resetToken)
            is ChangePassword -> repository.saveSettings(intent.oldPassword, intent.newPassword1, intent.newPassword2)
            // DeleteAccount, like LogOut and LogOutConfirmed, is matched by equality rather than
            // by type, since it carries no fields.
            DeleteAccount -> repository.fetchPatient()
            is RegisterToken -> repository.fetchMonitor(intent.deviceToken)
        }
    }

    /**
     * Returns the new AccountState for a handled response, or null when a payload fails its check
     * or its type is not handled; how a null is applied is left to the reduce extension.
     */
    override fun reduce(state: MviState<AccountState>, event: MviEvent<*>): MviState<AccountState> {
        return state.reduce(event) {

            // it is matched by runtime type; ResetPasswordUnsuccessful is already an AccountState
            // and passes through unchanged.
            when (it) {
                is GetMonitorsResponse -> it.monitors.map {

                    // The start date is parsed with toLocalDate, which throws on text that is not
                    // an ISO date; a prescribed duration of 14 gives the plural resource with
                    // count 14 and format argument 14, and a null duration gives "-".
                    MonitorDetails(
                            it.serialNumber, it.startDate?.toLocalDate(),
                            it.prescribedDuration?.let { duration ->
                                PluralText(R.plurals.prescribed_duration, duration, listOf<Any>(duration))
                            } ?: TextValue("-"),
                            it.active, it.active && when (it.type) {
                                // True only for an active ZIO_AT or ZIO_MCT monitor; any inactive
                                // monitor, or an active one of another type, gives false.
                                MonitorType.ZIO_AT, MonitorType.ZIO_MCT -> true
                                else -> false
                            }
                    )

                }.let {

                    // With [A inactive, B active, C active], current is B and previous is [A], so
                    // C is in neither list; when no monitor is active, an empty MonitorDetails()
                    // becomes current.
                    MonitorsAvailable(it.firstOrNull(MonitorDetails::isActive) ?: MonitorDetails(),
                                      it.filterNot(MonitorDetails::isActive))

                }
                is ActiveMonitorResponse -> it.patientProfile?.activeMonitor?.takeIf { it.serialNumber.isNotEmpty() }?.run {
                    // A missing profile, missing active monitor or blank serial number gives
                    // SerialSubmitted.
                    MonitorAssigned(
                            TextValue.Resource(R.string.monitor_assigned),
                            serialNumber, type, VideoContent.forPatchingContent(type)
                    )
                } ?: SerialSubmitted
                is ValidateAccountResponse -> AccountValidated
                is RegisterPatientResponse -> it.patientProfile?.takeIf { it.isNotEmpty() }?.run {
                    // A null or empty patientProfile yields null instead of AccountCreated; the
                    // profile's content is not used.
                    AccountCreated
                }
                is UpdateProfileResponse -> ((event as? MviEvent.Succeeded<*>)?.parameter as? ProfileChange).let { change ->
                    it.patientProfile?.run {
                        // change is null unless the event is Succeeded with a ProfileChange
                        // parameter; a null change, like any unlisted one, falls to else, and a
                        // null patientProfile also yields null.
                        when (change) {
                            ProfileChange.ACCOUNT_SETTINGS -> AccountUpdated(
                                    TextValue.Resource(R.string.update_account)
                            )
                            // Consent not granted yields ResearchConsentSaved rather than a granted
                            // state.
                            ProfileChange.RESEARCH_CONSENT -> researchConsent.takeIf { it }?.run {
                                ResearchConsentGranted(
                                        TextValue.Resource(R.string.research_consent_heading),
                                        TextValue.Resource(R.string.research_consent),
                                        ButtonActions.DONE
                                )
                            } ?: ResearchConsentSaved
                            ProfileChange.START_DATE -> StartDateUpdated(
                                    TextValue.Resource(R.string.update_start_date)
                            )
                            else -> null
                        }
                    }
                }
                is LoginResponse -> it.sessionToken?.takeIf { it.isNotEmpty() }?.run {
                    // A null or empty session token yields null; the token itself is not kept in
                    // the state.
                    LoggedIn
                }
                is LogoutResponse -> logoutMessage(it.message)
                is ForgotPasswordResponse -> RequestPasswordResetSuccessful(
                        heading = TextValue.Resource(R.string.forgot_password_heading),
                        message = TextValue.Resource(R.string.forgot_password_message),
                        mainCta = Cta(TextValue.Resource(R.string.forgot_password_cta), ButtonAction.LOGIN),
                        subCta = ButtonActions.RESEND_EMAIL)
                is ResetPasswordResponse -> ResetPasswordSuccessful(
                        TextValue.Resource(R.string.reset_password_heading),
                        TextValue.Resource(R.string.reset_password_message),
                        ButtonActions.LOGIN
                )
                is ResetPasswordUnsuccessful -> it
                is ChangePasswordResponse -> ChangePasswordSuccessful(TextValue.Resource(R.string.change_password_heading))
                is DeleteAccountResponse -> DeleteAccountSuccessful(
                        TextValue.Resource(R.string.delete_account_heading),
                        TextValue.Resource(R.string.delete_account_message),
                        ButtonActions.OK
                )
                is RegisterTokenResponse -> TokenRegistered
                else -> null
            }

        }
    }

    /**
     * Only the exact text "Confirmation Required" gives LogoutUnsuccessful; any other message,
     * null included, gives LoggedOut.
     */
    private fun logoutMessage(message: String?) = when (message) {
        "Confirmation Required" -> LogoutUnsuccessful()
        else -> LoggedOut
    }
}
