/*
 * Turns a reducer event payload into a profile state: a ProfileBundle with a patient profile
 * becomes ProfileAvailable, one without becomes ProfileNotAvailable, and any other payload yields
 * null.
 */
package app.profile

import kotlinx.datetime.toLocalDate

object ProfileBundleMapper : (Any?) -> BaseProfile? {
    override fun invoke(any: Any?): BaseProfile? {
        return if (any is ProfileBundle) {
            val profile = any.patientProfile
            if (profile != null) {
                // Names and the symptom flag come from the bundle, the rest from the fetched
                // profile; the birthdate string is parsed into a LocalDate, and an empty help URL
                // is replaced by a fixed default.
                ProfileAvailable(
                    firstName = any.firstName,
                    lastName = any.lastName,
                    symptomLoggingEnabled = any.symptomLoggingEnabled,
                    username = profile.username,
                    birthdate = profile.birthdate.toLocalDate(),
                    helpContentUrl = profile.helpContentURL
                        .takeIf { it.isNotEmpty() }
                            ?: "https://help-dev.example/monitor.html?isMobile=true",
                    researchConsent = profile.researchConsent,
                    biometricsEnabled = any.biometricsEnabled,
                    pushNotificationsEnabled = any.pushNotificationsEnabled,
                    appVersion = any.appVersion,
                )
            } else {
                // Only the names and flag survive, so initials can still be shown beside the
                // no-connection content.
                ProfileNotAvailable(
                    firstName = any.firstName,
                    lastName = any.lastName,
                    symptomLoggingEnabled = any.symptomLoggingEnabled,
                )
            }
        } else {
            // Any payload that is not a ProfileBundle, null included, maps to no profile.
            null
        }
    }
}
