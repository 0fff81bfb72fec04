/*
 * Passes its ten arguments unchanged to HistoryRow, giving a function value of exactly that shape;
 * nullable inputs stay null.
 */
package app.di

import api.EventType
import app.history.HistoryRow

object HistoryEntryFactory : Function10<Long, String, String, Int?, String?, String?, EventType, Boolean, String?, Int?, HistoryRow> {
    override fun invoke(entityId: Long, dateTime: String, serialNumber: String, currentStepCount: Int?, activityFlags: String?, symptomFlags: String?, historyType: EventType, narrativeFlag: Boolean, deviceAnnotation: String?, packetSerial: Int?): HistoryRow {
        // The order must match HistoryRow's constructor, because swapping two String? arguments
        // would still compile.
        return HistoryRow(entityId, dateTime, serialNumber, currentStepCount, activityFlags, symptomFlags, historyType, narrativeFlag, deviceAnnotation, packetSerial)
    }

}
