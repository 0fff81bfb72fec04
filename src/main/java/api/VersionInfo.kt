/*
 * Serializable record of an operating system and two minimum version strings, all three required
 * when decoding.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brisatro.myzio.shared.api.VersionInfo")
data class VersionInfo(
    val operatingSystem: String,
    val minimumNotifiedVersion: String,
    val minimumRequiredVersion: String,
)
