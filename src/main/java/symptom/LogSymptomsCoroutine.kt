/*
 * Sends cached, not-yet-synced symptom logs to the server for the current profile's active
 * monitor, one at a time. Each success replaces the cache entry with the status the server
 * returns, and each failure stores the error code on the entry. Both outcomes are tracked in
 * analytics with the entry's age in minutes.
 */
package symptom

import app.di.AnalyticsEvent
import kotlinx.datetime.Clock
import kotlinx.datetime.toInstant
import marker.ActivityTypeMarker
import mvi.MviEvent

internal class LogSymptomsCoroutine(
    private val repository: SymptomRepository
) {

    suspend fun invoke() {
        val profile = repository.zoneProvider.get() ?: return
        val monitor = profile.activeMonitor ?: return

        // Entries that already carry a syncError are left out, so a failed upload is not retried
        // on later runs while that error stays set.
        val unsynced = repository.symptomLogs.loadAll(ActivityTypeMarker.NOT_SYNCED)
            .filter { it.syncError == null }

        repository.logger.log("log symptoms: count=${unsynced.size}")

        unsynced.forEach { history ->
            val symptom = fromEntity(history) ?: return@forEach
            repository.logger.log("log symptom: symptomId=${symptom.id}")

            val response = repository.updateSymptomLog(
                profile.id,
                symptom,
                repository,
                monitor.serialNumber,
            )
            val now = Clock.System.now()
            // A null savedDateTime throws here and stops all remaining entries. An entry saved 90
            // minutes ago reports 90.
            val diff = now - checkNotNull(history.savedDateTime).toInstant()

            when (response) {
                is MviEvent.Succeeded -> {
                    response.data?.status?.let {
                        // A non-positive id is deleted first, so the old cache entry does not stay
                        // beside the one saved under the server's it.id.
                        if (symptom.id <= 0) {
                            repository.logger.log("remove from cache: symptomId=${symptom.id}")
                            repository.symptomLogs.delete(symptom.id)
                        }

                        repository.logger.log("logged symptom, add/update cache: symptomId=${it.id}")
                        repository.symptomLogs.save(repository.toEntity(it, true))
                    }

                    repository.analytics.track(
                        AnalyticsEvent.SyncSymptomSuccess(
                            monitor.serialNumber,
                            diff.inWholeMinutes
                        )
                    )
                }

                is MviEvent.Failed -> {
                    repository.logger.log("unable to log symptom: symptomId=${symptom.id}, event=$response")

                    repository.analytics.track(
                        AnalyticsEvent.SyncSymptomFailure(
                            response.code,
                            monitor.serialNumber,
                            diff.inWholeMinutes
                        )
                    )
                    repository.symptomLogs.save(history.copy(syncError = response.code))
                }

                else -> Unit
            }
        }
    }
}
