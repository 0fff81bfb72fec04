/*
 * Wraps one Actionable value, letting tips and videos share one generic type.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brisatro.myzio.shared.api.DashboardItem")
data class DashboardItem<T : Actionable>(val type: T)
