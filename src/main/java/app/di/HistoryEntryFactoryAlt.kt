/*
 * Forwards all ten values, in order, straight into a new HistoryRow without checking or converting
 * any of them.
 */
package app.di

import api.EventType
import app.history.HistoryRow

object HistoryEntryFactoryAlt : Function10<Long, String, String, Int?, String?, String?, EventType, Boolean, String?, Int?, HistoryRow> {
    override fun invoke(entityId: Long, dateTime: String, serialNumber: String, currentStepCount: Int?, activityFlags: String?, symptomFlags: String?, historyType: EventType, narrativeFlag: Boolean, deviceAnnotation: String?, packetSerial: Int?): HistoryRow {
        // Arguments of the same type, such as activityFlags and symptomFlags, would be silently
        // misplaced if reordered here.
        return HistoryRow(entityId, dateTime, serialNumber, currentStepCount, activityFlags, symptomFlags, historyType, narrativeFlag, deviceAnnotation, packetSerial)
    }

}
