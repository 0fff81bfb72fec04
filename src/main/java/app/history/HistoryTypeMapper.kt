package app.history

import symptom.ActivityType

/**
 * Function object that tells whether a stored name is no ActivityType, using isInvalid.
 */
object HistoryTypeMapper : (String) -> Boolean {
    override operator fun invoke(name: String): Boolean {
        return ActivityType.isInvalid(name)
    }
}
