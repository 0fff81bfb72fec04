package app.status

/**
 * The status that the version check and the local settings give. StateMapper reads the ordinal, so
 * the order of the constants is the order of its branches.
 */
enum class AppStatus {
    APP_UPDATE_REQUIRED,
    ONBOARDING_REQUIRED,
    LOGIN_REQUIRED,
    BIOMETRIC_LOGIN_REQUIRED,
    BIOMETRIC_SETUP_REQUIRED,
}
