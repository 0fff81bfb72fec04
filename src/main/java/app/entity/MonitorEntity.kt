/*
 * Holds one monitor's record: its serial number and id, the active, registration-verified and
 * symptom-entry flags, an optional start date and prescribed duration, the monitor type and an
 * optional order type. MonitorLabels pairs two SQLDelight column adapters that convert MonitorType
 * and EnrollmentType values to and from String columns. equals and hashCode are written out over
 * the same nine fields, so entities that compare equal also hash alike.
 */
package app.entity

import api.EnrollmentType
import api.MonitorType
import com.squareup.sqldelight.ColumnAdapter

data class MonitorEntity (
    val serialNumber: String,
    val monitorId: Long,
    val activeMonitor: Boolean,
    val startDate: String?,
    val prescribedDuration: Int?,
    val monitorType: MonitorType,
    val orderType: EnrollmentType?,
    val registrationVerified: Boolean,
    val symptomEntryAllowed: Boolean
) {
    class MonitorLabels(
        val labelsByMonitorType: ColumnAdapter<MonitorType, String>,
        val labelsByOrderType: ColumnAdapter<EnrollmentType, String>
    )

    /**
     * Compares the nine fields one by one and returns false at the first difference; nullable
     * fields count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MonitorEntity

        if (serialNumber != other.serialNumber) return false
        if (monitorId != other.monitorId) return false
        if (activeMonitor != other.activeMonitor) return false
        if (startDate != other.startDate) return false
        if (prescribedDuration != other.prescribedDuration) return false
        if (monitorType != other.monitorType) return false
        if (orderType != other.orderType) return false
        if (registrationVerified != other.registrationVerified) return false
        if (symptomEntryAllowed != other.symptomEntryAllowed) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing folds the fields in declaration order with a multiplier of 31; a null optional
        // field adds 0 and each boolean adds 1 or 0.
        var result = serialNumber.hashCode()
        result = 31 * result + monitorId.hashCode()
        result = 31 * result + (if (activeMonitor) 1 else 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (prescribedDuration?.hashCode() ?: 0)
        result = 31 * result + monitorType.hashCode()
        result = 31 * result + (orderType?.hashCode() ?: 0)
        result = 31 * result + (if (registrationVerified) 1 else 0)
        // Example: two entities that differ only in activeMonitor get hashes that differ by 31^6 =
        // 887,503,681, because six more multiplications by 31 follow that flag; Int arithmetic
        // wraps silently on overflow.
        result = 31 * result + (if (symptomEntryAllowed) 1 else 0)
        return result
    }

    /**
     * Prints one field per line, with monitorId shown under the label id; trimMargin cuts each
     * line up to its bar and drops the blank first and last lines.
     */
    override fun toString(): String = """
        |MonitorEntity [
        |  serialNumber: $serialNumber
        |  id: $monitorId
        |  activeMonitor: $activeMonitor
        |  startDate: $startDate
        |  prescribedDuration: $prescribedDuration
        |  monitorType: $monitorType
        |  orderType: $orderType
        |  registrationVerified: $registrationVerified
        |  symptomEntryAllowed: $symptomEntryAllowed
        |]
        """.trimMargin()
}
