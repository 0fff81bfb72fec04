package app.profile

import mvi.MviIntent

/**
 * Intents of ProfileFeature.
 */
sealed interface ProfileIntent : MviIntent

/**
 * Loads the patient's profile from the server, starting from the cached one.
 */
object GetProfile : ProfileIntent
