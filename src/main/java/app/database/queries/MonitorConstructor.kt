/*
 * Adapts the MonitorEntity constructor to a nine-argument function, so MonitorCursorMapper can
 * build entities from decoded columns. Arguments pass through unchanged and in the same order,
 * with monitorId going to the entity's second parameter.
 */
package app.database.queries

import api.EnrollmentType
import api.DeviceType
import app.entity.MonitorEntity

public object MonitorConstructor :
    Function9<String, Long, Boolean, String?, Int?, DeviceType, EnrollmentType?, Boolean, Boolean, MonitorEntity> {
  public override operator fun invoke(
    serialNumber: String,
    monitorId: Long,
    activeMonitor: Boolean,
    startDate: String?,
    prescribedDuration: Int?,
    monitorType: DeviceType,
    orderType: EnrollmentType?,
    registrationVerified: Boolean,
    symptomEntryAllowed: Boolean
  ): MonitorEntity =
      MonitorEntity(serialNumber, monitorId, activeMonitor, startDate, prescribedDuration,
      monitorType,
      orderType, registrationVerified, symptomEntryAllowed)
}
