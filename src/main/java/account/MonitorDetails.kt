package account

import app.data.SymptomTextFactory
import provider.TextValue
import qg.e_2

/**
 * Defaults give an empty serial, no start date and a "-" period.
 */
data class MonitorDetails(
    val serialNumber: String = "",
    val startDate: e_2? = null,
    val prescriptionPeriod: TextValue = SymptomTextFactory.plainText(TextValue, "-"),
    val isActive: Boolean = true,
    val isStartDateEditable: Boolean = false,
)
