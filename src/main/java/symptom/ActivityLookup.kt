/*
 * Maps a string to the first ActivityType whose value equals it, or null.
 */
package symptom

object ActivityLookup : (String) -> ActivityType? {
    override operator fun invoke(k: String): ActivityType? =
        ActivityType.values().firstOrNull { it.value == k }
}
