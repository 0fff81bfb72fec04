package app.history

import symptom.ActivityType

/**
 * Function object that turns a stored name into an ActivityType using fromString.
 */
object HistoryTypeMapper : (String) -> ActivityType {
    override operator fun invoke(name: String): ActivityType {
        return ActivityType.fromString(name)
    }
}
