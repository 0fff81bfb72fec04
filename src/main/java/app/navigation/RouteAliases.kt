/*
 * Gives three navigation routes other names.
 */
package app.navigation

/**
 * RequestNewResetLinkAction navigates by this name.
 */
typealias SettingsContract = ForgotPasswordRoute

typealias DeepLinkRoute = ResetPasswordRoute

internal typealias ResetPasswordDeepLinkBuilder = SiteDeepLink
