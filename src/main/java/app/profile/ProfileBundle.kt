/*
 * Carries what ProfileRepository emits; a null patientProfile makes the mapper produce
 * ProfileNotAvailable instead of ProfileAvailable.
 */
package app.profile

import api.Profile

data class ProfileBundle(
    val patientProfile: Profile?,
    val firstName: String,
    val lastName: String,
    val symptomLoggingEnabled: Boolean,
    val biometricsEnabled: Boolean,
    val pushNotificationsEnabled: Boolean = true,
    val appVersion: String,
)
