/*
 * Turns a HistoryBundle into screen state. A missing serial number or an empty history gives a
 * not-available message; otherwise the result holds list items, per-type counts and a banner.
 * Button presses become fixed-label items, and toListItem splits each symptom log into known
 * descriptors plus combined free text.
 */
package app.history

import api.EventType
import app.data.SymptomTextFactory
import provider.LabelResolver
import resources.ScaleCalculator
import symptom.ActivityLookup
import symptom.SymptomByValue
import symptom.SymptomDuration
import util.MapBuilder

object HistoryStateMapper : (Any?) -> HistoryState? {
    override fun invoke(o: Any?) : HistoryState? {
        val bundle = o as? HistoryBundle ?: return null
        // A blank serial number leaves both counts null, unlike the empty-history case below,
        // where the counts are zero.
        if (bundle.serialNumber.isNullOrEmpty()) return HistoryNotAvailable(SymptomTextFactory.resolve(LabelResolver.registry, ScaleCalculator.NO_SERIAL_NUMBER_MESSAGE), null, null)

        val history = bundle.history
        // The button count is 0 only when the monitor type records button presses; otherwise it is
        // null.
        if (history.isEmpty()) return HistoryNotAvailable(
            SymptomTextFactory.resolve(LabelResolver.registry, ScaleCalculator.NO_HISTORY_MESSAGE),
            0,
            if (bundle.hasButtonPresses) 0 else null
        )

        val listItems = history.map { row ->
            when (row.type) {
                EventType.BUTTON_PRESS -> ButtonPressDetails(
                    row.id,
                    listOf(SymptomTextFactory.resolve(LabelResolver.registry, ScaleCalculator.BUTTON_PRESS_LABEL)),
                    MapBuilder.parseDateTime(row.dateTime),
                    row.forActiveDevice
                )

                EventType.SYMPTOM_LOG -> toListItem(row)
            }
        }
        // Counts include only rows for the active device, and the offline banner takes precedence
        // over the sync-error banner.
        return HistoryAvailable(
            listItems,
            history.count { it.forActiveDevice && it.type == EventType.SYMPTOM_LOG },
            if (bundle.hasButtonPresses) history.count { it.forActiveDevice && it.type == EventType.BUTTON_PRESS } else null,
            when {
                bundle.isOffline -> HistoryBanner.OFFLINE
                bundle.isUnableToSync -> HistoryBanner.SYNC_ERROR
                else -> null
            }
        )
    }

    private fun toListItem(row:HistoryRow): HistoryRowWithDevice {
    // Entries for which SerialNumberMapper returns true form the joined second part; for example,
    // "a, b, x" with only x matching gives ([a, b], "x"). The isNotEmpty guard stops an empty
    // string from splitting into one blank entry.
    val quantitativeChoiceFormatter = SymptomTextFactory.resolve(LabelResolver.registry, ScaleCalculator.OTHER_SYMPTOM_LABEL)
    // Known entries first, free-text "other" entries joined into one string
    val symptomChoices = (row.symptoms?.takeIf { it.isNotEmpty() }?.split(", ") ?: emptyList()).let { symptoms ->
        symptoms.partition { str -> !SerialNumberMapper(str) }.let { (val1,val2) ->
            val1 to val2.takeIf { it.isNotEmpty() }?.joinToString(separator = ", ")
        }
    }
    // Activities use the same split, with HistoryTypeMapper choosing the free-text part.
    val activityChoices = (row.activities
        ?.takeIf { it.isNotEmpty() }
        ?.split(", ")
        ?: emptyList()).let { activities->
        activities.partition { !HistoryTypeMapper(it) }.let { (v1, v2) ->
            v1 to v2.takeIf { it.isNotEmpty() }?.joinToString(separator = ", ")
        }
    }

    return HistoryRowWithDevice(
        row.id,
        symptomChoices.first.mapNotNull {
            SymptomByValue(
                it
            )?.descriptor
        }.let { descriptors ->
            symptomChoices.second?.let {
                // When free-text symptoms exist, the resolved other-symptom label goes before the
                // known descriptors, and the text itself is passed later with newlines turned into
                // spaces.
                listOf(quantitativeChoiceFormatter) + descriptors
            }?: descriptors
        },
        MapBuilder.parseDateTime(row.dateTime),
        row.forActiveDevice,
        activityChoices.first.mapNotNull {
            // Free-text activities are resolved through resolveWithText and placed first, rather
            // than under a fixed label.
            ActivityLookup(
                it
            )?.descriptor
        }.let { descriptors ->
            activityChoices.second?.let { other ->
                listOf(
                    SymptomTextFactory.resolveWithText(LabelResolver.registry, other)
                ) + descriptors
            }?: descriptors
        },
        row.durationCode?.let { iPos ->
            SymptomDuration.entries.firstOrNull { symptomDuration ->
                symptomDuration.position == iPos
            }?.descriptor
        },symptomChoices.second?.replace("\n", " ") ?: "", when {
            (row.savedDateTime == null) -> SyncStatus.SYNC_SUCCESS
            // savedDateTime is checked first, so a null value gives SYNC_SUCCESS whatever
            // syncError holds.
            row.syncError == null -> SyncStatus.SYNC_PENDING
            else -> SyncStatus.SYNC_FAILURE
        }
    )
    }
}
