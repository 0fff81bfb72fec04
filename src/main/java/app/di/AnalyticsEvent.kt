/*
 * Defines every analytics event the app can log as a fixed event name plus a parameter map that is
 * built once, when the event is constructed. Events that carry no data are singleton objects.
 * Events that report results, errors, durations or identifiers are data classes, and each copies
 * its constructor arguments into the map under fixed keys. Some values are put through string
 * templates and others are stored as raw Int or Long, so anything that reads parameters sees mixed
 * value types.
 */
package app.di

/**
 * Base class for all app analytics events.
 * Additional fields common to all events should be added to this class as properties.
 */
abstract class AnalyticsEvent(val eventName: String, val parameters: Map<String, Any?> = mapOf()) {

    /**
     * Each object below passes only a name. Its parameters therefore stay the empty default map,
     * and the same instance is shared by every place that logs it.
     */
    object AppStarted : AnalyticsEvent("App_Started")

    object ClickLoggedOut : AnalyticsEvent("Logout")

    object ViewAboutMe : AnalyticsEvent("View_Profile_About_Me")

    object ViewActivateDeniedAccess : AnalyticsEvent("View_Activate_Zio_Denied_Access")

    object ViewBiometricEnable : AnalyticsEvent("View_Enable_Biometric_Login_Modal")

    object ViewAllowNotificationsModal : AnalyticsEvent("View_Allow_Notifications_Modal")

    object ViewHome : AnalyticsEvent("View_Home_Tab")

    object ViewLogin : AnalyticsEvent("View_Login")

    object ViewZioApplication : AnalyticsEvent("View_Zio_Application")

    object ViewLogSymptomActivity : AnalyticsEvent("View_Log_Symptom_Activity")

    object ViewLogSymptomEmergencyModal : AnalyticsEvent("View_Log_Symptom_Emergency_Modal")

    object ViewLogSymptomExitModal : AnalyticsEvent("View_Log_Symptom_Exit_Modal")

    object ViewLogSymptomInfoModal : AnalyticsEvent("View_Log_Symptom_Info_Modal")

    object ViewLogSymptomSymptoms : AnalyticsEvent("View_Log_Symptom_Symptoms")

    object ViewLogSymptomTimeAndDuration : AnalyticsEvent("View_Log_Symptom_Time_And_Duration")

    object ViewLogSymptomWearPeriodModal : AnalyticsEvent("View_Log_Symptom_Wear_Period_Modal")

    object ViewMessageDetails : AnalyticsEvent("View_View_Message_Details")

    object ViewMessagesTab : AnalyticsEvent("View_Messages_Tab")

    object ViewMonitorActivation : AnalyticsEvent("View_Activate_Zio_Monitor_Start_Date")

    object ViewMonitorBarcode : AnalyticsEvent("View_Activate_Zio_Scan_Code")

    object ViewMonitorFindBarcode : AnalyticsEvent("View_Activate_Zio_Locate_Code")

    object ViewMonitorManualSerial : AnalyticsEvent("View_Enter_Serial_Number_Manually")

    object ViewScanSerialNumber : AnalyticsEvent("View_Scan_Serial_Number")

    object ViewRegisterYourZio : AnalyticsEvent("View_Register_Your_Zio")

    object ViewMyLogTab : AnalyticsEvent("View_MyLog_Tab")

    object ViewOnboarding : AnalyticsEvent("View_Welcome")

    object ViewOnboardingCarousel3 : AnalyticsEvent("View_Welcome_Track_Progress")

    object ViewOnboardingCarousel2 : AnalyticsEvent("View_Welcome_Access_To_Questions")

    object ViewOnboardingCarousel1 : AnalyticsEvent("View_Welcome_Log_Symptoms")

    object ViewProfile : AnalyticsEvent("View_Profile")

    object ViewProfileMyMonitor : AnalyticsEvent("View_Profile_My_Monitor")

    object ViewProfileChangePassword : AnalyticsEvent("View_Change_Password")

    object ViewProfileChangePasswordCheckEmail : AnalyticsEvent("View_ForgotPW_CheckEmail")

    object ViewProfileDeleteAccountConfirmation : AnalyticsEvent("View_Delete_Account_Confirmation")

    object ViewProfileDeleteAccountDeleting : AnalyticsEvent("View_Delete_Account")

    object ViewProfileHelp : AnalyticsEvent("View_Help_Tab")

    object ViewForgotPassword : AnalyticsEvent("View_ForgotPW")

    object ViewResetPassword : AnalyticsEvent("View_Reset_PW")

    object ViewResetPwChangedNewPassword : AnalyticsEvent("View_ResetPW_Changed")

    object ViewResetPwLinkExpired : AnalyticsEvent("View_ResetPW_Link_Expired")

    object ViewSignup : AnalyticsEvent("View_Create_Account")

    object ViewSignupResearchAgreement : AnalyticsEvent("View_User_Research_Agreement")

    object ViewSignupAboutYourself : AnalyticsEvent("View_Tell_Us_About_Yourself")

    object ViewSignupOptInUserResearch : AnalyticsEvent("View_User_Research_Opt_In")

    /**
     * Error_Code is stored as the raw Int here, whereas DeleteSymptomFailure and
     * SyncSymptomFailure store their error code as a string.
     */
    data class ActivateMonitorFailed(val serialNumber: String, val errorCode: Int) :
        AnalyticsEvent("Server_Activate_Monitor_Failed",
            mapOf("Serial_Number" to serialNumber, "Error_Code" to errorCode)
        )

    data class ActivateMonitorSuccess(val serialNumber: String) :
        AnalyticsEvent("Server_Activate_Monitor_Success", mapOf("Serial_Number" to serialNumber))

    /**
     * Calling ClickBackButton() with no argument records Screen as "Tell_Us_About_Yourself", so
     * callers on other screens must pass their own name. Data class equality compares only
     * onScreenName, not the base-class properties.
     */
    data class ClickBackButton(val onScreenName: String = "Tell_Us_About_Yourself") :
        AnalyticsEvent("Back_Button", mapOf("Screen" to onScreenName))

    object ClickAccountCreateAccount : AnalyticsEvent("About_Yourself_Create_Account_Button")

    object ClickAllowNotificationsNotNow : AnalyticsEvent("Push_Notifications_Deferred")

    object ClickAllowNotificationsOK : AnalyticsEvent("Push_Notifications_Accepted")

    object ClickBiometricLogin : AnalyticsEvent("Click_Biometric_Login_Button")

    /**
     * The page number is recorded exactly as passed, with no offset. A caller passing 0 or 1 for
     * the first page therefore decides how pages are counted in the data. ClickCarouselSkip uses
     * the same key and the same rule.
     */
    data class ClickCarouselContinue(val onPageNumber: Int) :
        AnalyticsEvent("Carousel_Continue_Button", mapOf("Page" to onPageNumber))

    data class ClickCarouselSkip(val onPageNumber: Int) :
        AnalyticsEvent("Carousel_Skip_Button", mapOf("Page" to onPageNumber))

    object ClickContinueCreateAccount : AnalyticsEvent("Create_Account_Continue_Button")

    data class ClickLogSymptom(val onScreenName: String) :
        AnalyticsEvent("Log_Symptom_Button", mapOf("Screen" to onScreenName))

    object ClickLogin : AnalyticsEvent("Login_Login_Button")

    object ClickNoRegister : AnalyticsEvent("Register_1_No_Button")

    object ClickRegisterContinue : AnalyticsEvent("Register_2_Continue_Button")

    object ClickRegisterEnterCode : AnalyticsEvent("Register_3_Enter_Manually_Button")

    object ClickRegisterScan : AnalyticsEvent("Register_3_Scan_Button")

    object ClickSignup : AnalyticsEvent("Login_Create_Account_Button")

    object ClickYesRegister : AnalyticsEvent("Register_1_Yes_Button")

    /**
     * errorCode is nullable and goes through a string template. DeleteSymptomFailure(null, 7)
     * therefore yields Error_Code "null" and Symptom_Id 7L, so the map never holds a real null for
     * that key.
     */
    data class DeleteSymptomFailure(val errorCode: Int?, val symptomId: Long) : AnalyticsEvent("Delete_Symptom_Failure",
        mapOf("Error_Code" to "$errorCode", "Symptom_Id" to symptomId)
    )

    data class DeleteSymptomSuccess(val symptomId: Long) : AnalyticsEvent("Delete_Symptom_Success",
        mapOf("Symptom_Id" to symptomId)
    )

    /**
     * The error code stays an Int here, unlike the templated codes in the delete and sync failure
     * events.
     */
    data class LoginFailed(val errorCode: Int) : AnalyticsEvent("Server_Login_Failed", mapOf("Error_Code" to errorCode))

    object LoginSuccess : AnalyticsEvent("Server_Login_Success")

    /**
     * The three Booleans are turned into the strings "true" or "false", while Error_Code and
     * Symptom_Id stay numeric. For example, newSymptom = true is recorded as "true".
     * SaveSymptomOffline and SaveSymptomSuccess repeat the same keys and conversions, apart from
     * Error_Code.
     */
    data class SaveSymptomFailure(val errorCode: Int, val symptomId: Long, val serialNumber: String,
                                  val newSymptom: Boolean, val outsideWearPeriod: Boolean, val registrationVerified: Boolean) :
        AnalyticsEvent("Save_Symptom_Failure",
            mapOf("Error_Code" to errorCode, "Symptom_Id" to symptomId, "Serial_Number" to serialNumber,
                "New_Symptom" to "$newSymptom", "Outside_Wear_Period" to "$outsideWearPeriod",
                "Registration_Verified" to "$registrationVerified")
        )

    /**
     * This event has the same five keys as SaveSymptomSuccess and converts them the same way, so
     * the two can be told apart only by their event name.
     */
    data class SaveSymptomOffline(val symptomId: Long, val serialNumber: String, val newSymptom: Boolean,
                                  val outsideWearPeriod: Boolean, val registrationVerified: Boolean) :
        AnalyticsEvent("Save_Symptom_Offline",
            mapOf("Symptom_Id" to symptomId, "Serial_Number" to serialNumber, "New_Symptom" to "$newSymptom",
                "Outside_Wear_Period" to "$outsideWearPeriod", "Registration_Verified" to "$registrationVerified")
        )

    data class SaveSymptomSuccess(val symptomId: Long, val serialNumber: String, val newSymptom: Boolean,
                                  val outsideWearPeriod: Boolean, val registrationVerified: Boolean) :
        AnalyticsEvent("Save_Symptom_Success",
            mapOf("Symptom_Id" to symptomId, "Serial_Number" to serialNumber, "New_Symptom" to "$newSymptom",
                "Outside_Wear_Period" to "$outsideWearPeriod", "Registration_Verified" to "$registrationVerified")
        )

    /**
     * The duration is stored as the Long the caller gives, with no unit conversion, so callers
     * must already supply seconds.
     */
    data class ScanMonitorBarcodeAborted(val durationSeconds: Long) :
        AnalyticsEvent("Scan_Monitor_Barcode_Aborted", mapOf("Duration_Seconds" to durationSeconds))

    /**
     * The property is named duration, but it is written under the same Duration_Seconds key as the
     * aborted event. This keeps the success and abort records comparable.
     */
    data class ScanMonitorBarcodeSuccess(val duration: Long) :
        AnalyticsEvent("Scan_Monitor_Barcode_Success", mapOf("Duration_Seconds" to duration))

    /**
     * A null errorCode becomes the string "null", as in DeleteSymptomFailure. offlineMinutes is
     * kept as a raw Long. For example, (null, "A1", 30) gives Error_Code "null", Serial_Number
     * "A1", Offline_Minutes 30L.
     */
    data class SyncSymptomFailure(val errorCode: Int?, val serialNumber: String, val offlineMinutes: Long) :
        AnalyticsEvent("Sync_Symptom_Failure",
            mapOf("Error_Code" to "$errorCode", "Serial_Number" to serialNumber, "Offline_Minutes" to offlineMinutes)
        )

    /**
     * This event has the same serial and offline-minutes keys as SyncSymptomFailure but no error
     * code.
     */
    data class SyncSymptomSuccess(val serialNumber: String, val offlineMinutes: Long) :
        AnalyticsEvent("Sync_Symptom_Success",
            mapOf("Serial_Number" to serialNumber, "Offline_Minutes" to offlineMinutes))

    /**
     * A null videoUrl is recorded as the string "null" rather than left out. durationSeconds stays
     * numeric, matching the key used by the barcode scan events.
     */
    data class ViewHelpVideo(val videoUrl: String?, val durationSeconds: Long) :
        AnalyticsEvent("View_Help_Video", mapOf("Video_Url" to "$videoUrl", "Duration_Seconds" to durationSeconds))
}
