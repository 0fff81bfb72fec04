/*
 * The full profile state that ProfileBundleMapper builds when a patient profile was fetched,
 * combining the fetched account details with local app settings.
 */
package app.profile

import kotlinx.datetime.LocalDate

data class ProfileAvailable(
    override val firstName: String,
    override val lastName: String,
    override val symptomLoggingEnabled: Boolean,
    val username: String,
    val birthdate: LocalDate,
    val helpContentUrl: String,
    val researchConsent: Boolean,
    val biometricsEnabled: Boolean,
    val pushNotificationsEnabled: Boolean,
    val appVersion: String,
) : BaseProfile()
