/*
 * Serializable response that wraps the version information for the mobile client.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brisatro.myzio.shared.api.VersionResponse")
data class VersionResponse(
    val mobileClientVersion: VersionInfo,
)
