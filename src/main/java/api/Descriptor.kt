/*
 * Exposes a session token and a patient profile; name and kind default to returning them.
 */
package api

interface Descriptor {
    val patientProfile: Profile?
    val sessionToken: String?
    val name: String?
        get() = sessionToken
    val kind: Profile?
        get() = patientProfile
}
