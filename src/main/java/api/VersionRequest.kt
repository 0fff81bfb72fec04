/*
 * Serializable request naming the system whose version is wanted.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brisatro.myzio.shared.api.VersionRequest")
data class VersionRequest(
    val systemName: String,
)
