/*
 * Holds one serializable countdown entry; each field has a default, so decoding tolerates missing
 * fields, and buttonPresses stays null unless supplied.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brisatro.myzio.shared.api.CountdownItem")
data class CountdownItem(
    val type: CountdownType = CountdownType.COUNTDOWN,
    val endOfWearDate: String = "",
    val prescribedDuration: Int = 0,
    val buttonPresses: Int? = null
)
