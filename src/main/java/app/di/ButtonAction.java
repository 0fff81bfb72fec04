package app.di;

/**
 * The actions a call-to-action can carry. Several buttons in ButtonActions can share one action.
 */
public enum ButtonAction {
    CALL_SUPPORT,
    CANCEL,
    CONTINUE,
    DONE,
    ENTER_MANUALLY,
    HOME,
    LOGIN,
    LOGOUT,
    OK,
    REFRESH,
    REGISTER_MONITOR,
    RESEND_EMAIL,
    RESET_PASSWORD,
    RETURN_MONITOR,
    SCAN_BARCODE,
    SKIP,
    TRACK_PACKAGE,
    UPDATE_APP,
    NAVIGATE_BACK,
    SETTINGS
}
