/*
 * Gathers the string resource ids of the app's general texts as compile-time constants in one
 * object. These cover button labels, caution lines, and the help, symptom-logging, progress and
 * upgrade texts. Callers pass these ids around and resolve them later through TextValue.Resource
 * or stringResource. The extensions in MessageStrings.kt add message ids to this object, and
 * strings.UiStrings is another name for it.
 */
package resources

import com.brisatro.myzio.android.R

/**
 * String resource ids of the app's texts.
 */
object ScaleCalculator {
    /**
     * const val compiles here only because these R.string ids are compile-time constants, so the
     * values can also be used in when branches and annotations.
     */
    const val callSupportLabel = R.string.call_support_label
    const val cancelLabel = R.string.cancel_label
    const val continueLabel = R.string.continue_label
    const val doneLabel = R.string.done_label
    const val homeLabel = R.string.home_label
    const val loginLabel = R.string.login_label
    const val logoutLabel = R.string.logout_label
    const val okLabel = R.string.ok_label
    const val enterManuallyLabel = R.string.enter_manually_label
    const val refreshLabel = R.string.refresh_label
    const val registerMonitorLabel = R.string.register_monitor_label
    /**
     * The Secondary labels are the second-button texts of the home and register-monitor actions
     * next to their main labels.
     */
    const val homeSecondaryLabel = R.string.home_secondary_label
    const val registerMonitorSecondaryLabel = R.string.register_monitor_secondary_label
    const val resendEmailLabel = R.string.resend_email_label
    const val resetPasswordLabel = R.string.reset_password_label
    const val scanBarcodeLabel = R.string.scan_barcode_label
    const val returnMonitorLabel = R.string.return_monitor_label
    const val skipLabel = R.string.skip_label
    const val trackPackageLabel = R.string.track_package_label
    const val updateAppLabel = R.string.update_app_label
    /**
     * The caution text and the heading and message pairs that follow go together: a main line,
     * then its secondary or body text.
     */
    const val cautionText = R.string.caution_text
    const val cautionSecondaryText = R.string.caution_secondary_text
    const val getHelpHeading = R.string.get_help_heading
    const val getHelpMessage = R.string.get_help_message
    const val logSymptomsHeading = R.string.log_symptoms_heading
    const val logSymptomsMessage = R.string.log_symptoms_message
    const val trackProgressHeading = R.string.track_progress_heading
    const val trackProgressMessage = R.string.track_progress_message
    const val upgradeRequiredHeading = R.string.upgrade_required_heading
    const val upgradeRequiredMessage = R.string.upgrade_required_message
}
