package app.status

/**
 * What the app shows for its status: the forced update, onboarding, or sign-in in one of its three
 * forms. StateMapper builds it from the StatusBundle.
 */
sealed class ResourceReleaser

/** Sign-in with username and password. */
object Active : ResourceReleaser()

/** Sign-in, with biometric login offered. */
object Inactive : ResourceReleaser()

/** Sign-in, after which biometric login can be set up. */
object Finished : ResourceReleaser()
