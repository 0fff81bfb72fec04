/*
 * Pairs the app version name with the derived AppStatus, giving value-based equality, hashing and
 * text written out by hand.
 */
package app.status

/** Combines data required from both local & remote sources. */
class StatusBundle(
    val appVersion: String,
    val appStatus: AppStatus,
) {

    /**
     * Two bundles are equal only when both the version string and the status match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusBundle) return false

        if (appVersion != other.appVersion) return false
        if (appStatus != other.appStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appVersion.hashCode()
        // Multiplying by 31 mixes the two field hashes, so equal bundles always hash alike, as
        // equals requires.
        result = 31 * result + appStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "StatusBundle(appVersion=${appVersion}, appStatus=${appStatus})"
    }
}
