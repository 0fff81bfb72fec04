/*
 * Serializable response that exposes an optional patient profile and session token through
 * Descriptor, and any omitted field decodes as null.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brisatro.myzio.shared.api.ActiveMonitorResponse")
data class ActiveMonitorResponse(
    override val patientProfile: Profile? = null,
    override val sessionToken: String? = null
) : Descriptor
