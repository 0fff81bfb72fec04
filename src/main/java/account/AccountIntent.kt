package account

import mvi.MviIntent

/**
 * What the account screens ask the account store to do.
 */
sealed class AccountIntent : MviIntent

/** Loads the patient's current and previous monitors. */
object GetMonitors : AccountIntent()

/** Grants (true) or withdraws (false) the research consent. */
data class UpdateResearchConsent(val consent: Boolean) : AccountIntent()

/** Turns push notifications on (registers the push token) or defers the prompt. */
data class SetNotifications(val enabled: Boolean) : AccountIntent()

/** Logs out, but asks first while symptom logs wait to be sent. */
object LogOut : AccountIntent()

/** Logs out without asking. */
object LogOutConfirmed : AccountIntent()

/** Deletes the account on the server and the local data. */
object DeleteAccount : AccountIntent()
