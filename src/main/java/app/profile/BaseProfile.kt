/*
 * Holds the names and symptom-logging flag shared by both profile states, and derives display
 * initials from the names.
 */
package app.profile

import java.util.Locale
import mvi.ProfileState

sealed class BaseProfile : ProfileState {
    abstract val firstName: String
    abstract val lastName: String
    abstract val symptomLoggingEnabled: Boolean

    /**
     * A blank name adds nothing, so a first name of "ada" and a blank last name give "A", and two
     * blank names give an empty string.
     */
    fun getInitials(): String = buildString {
        if (firstName.isNotBlank()) {
            append(firstName.first().uppercase())
        }
        if (lastName.isNotBlank()) {
            append(lastName.first().uppercase())
        }
    }
}
