/*
 * Maps ten positional values onto a HistoryRow one to one, so null step counts, flags, annotations
 * and packet serials pass through untouched.
 */
package app.di

import api.EventType
import app.history.HistoryRow

object HistoryEntryFactoryExtra : Function10<Long, String, String, Int?, String?, String?, EventType, Boolean, String?, Int?, HistoryRow> {
    override fun invoke(entityId: Long, dateTime: String, serialNumber: String, currentStepCount: Int?, activityFlags: String?, symptomFlags: String?, historyType: EventType, narrativeFlag: Boolean, deviceAnnotation: String?, packetSerial: Int?): HistoryRow {
        // The argument order mirrors HistoryRow's parameters; the compiler cannot catch a swap
        // between equally typed arguments.
        return HistoryRow(entityId, dateTime, serialNumber, currentStepCount, activityFlags, symptomFlags, historyType, narrativeFlag, deviceAnnotation, packetSerial)
    }

}
