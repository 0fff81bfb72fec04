package account

import api.Profile

/**
 * The account store's model: what the last account job ended in. The notice states carry their
 * texts; the states below carry nothing.
 */
sealed class AccountState

/** Signed in: a session token came back from the login. */
object LoggedIn : AccountState()

/** Logged out: the session and the local data are gone. */
object LoggedOut : AccountState()

/** The sign-up username and passwords passed the checks and are kept for the create-account step. */
object AccountValidated : AccountState()

/** The account was created and its session stored. */
object AccountCreated : AccountState()

/** The serial number is kept; the start date is asked next. */
object SerialSubmitted : AccountState()

/** The research consent was withdrawn. */
object ResearchConsentSaved : AccountState()

/** The push token reached the server. */
object TokenRegistered : AccountState()

/** A profile with no field set counts as empty. */
internal fun Profile.isNotEmpty(): Boolean = this != Profile()
