/*
 * Monitor display values; the defaults give an empty serial, no start date, a dash period, active
 * status and a non-editable start date.
 */
package account

import app.data.SymptomTextFactory
import kotlinx.datetime.LocalDate
import provider.TextValue

data class MonitorDetails(
    val serialNumber: String = "",
    val startDate: LocalDate? = null,
    val prescriptionPeriod: TextValue = SymptomTextFactory.plainText(TextValue, "-"),
    val isActive: Boolean = true,
    val isStartDateEditable: Boolean = false,
)
