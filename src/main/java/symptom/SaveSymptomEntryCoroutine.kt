/*
 * Builds a symptom log from the entered values and submits it for the current profile's active
 * monitor, reporting progress as MviEvents on the given sink. Invalid input, a missing profile or
 * monitor, an empty serial number or disabled symptom entry each end with Failed. A new entry
 * dated outside the monitor's prescribed period is parked in repository state with status 4
 * instead of being sent. Otherwise Idle is emitted and the log is sent, then the result is cached,
 * tracked and emitted. Without connectivity the log is cached locally and status 3 is emitted.
 */
package symptom

import app.di.AnalyticsEvent
import app.time.toDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDate
import mvi.MviEvent

internal class SaveSymptomEntryCoroutine(
    val repository: SymptomRepository,
    val symptomId: Long?,
    val symptomList: List<String>,
    val activityList: List<String>,
    val type: Int,
    val timestamp: Instant,
    val edit: Boolean,
) {

    suspend fun invoke(sink: FlowCollector<MviEvent<*>>) {
        val symptomLog = repository.buildSymptomLog(
            symptomId,
            symptomList,
            activityList,
            type,
            timestamp,
        )

        if (symptomLog == null) {
            sink.emit(MviEvent.Failed())
            return
        }

        val profile = repository.zoneProvider.get()

        if (profile == null) {
            sink.emit(MviEvent.Failed())
            return
        }

        val monitor = profile.activeMonitor

        if (monitor == null) {
            sink.emit(MviEvent.Failed())
            return
        }

        if (monitor.serialNumber.isEmpty() || monitor.symptomEntryAllowed.not()) {
            sink.emit(MviEvent.Failed())
            return
        }

        val symptomDatetime: Instant = symptomLog.symptomDatetime.toInstant()

        // This counts as inside the period whenever prescribedDuration or startDate is missing, so
        // such monitors never park a new entry.
        val withinBlindMonitoringPeriod = run {
            val prescribeduration = monitor.prescribedDuration ?: return@run true
            val start = monitor.startDate
                ?: return@run true

            val startDate = start.toLocalDate()
            // Both ends are inclusive. With a prescribed duration of 14, a start day D accepts
            // symptom dates from D through D+14, fifteen calendar days.
            val endDate = startDate.plus(prescribeduration.toInt(), DateTimeUnit.DAY)
            val symptomDate = symptomDatetime.toDate()

            return@run symptomDate >= startDate && symptomDate <= endDate
        }

        // Edits skip this check. A new out-of-period log is held in the repository rather than
        // sent, along with its symptoms and activities split by the other-text predicates.
        if (edit.not() && withinBlindMonitoringPeriod.not()) {
            repository.pendingLog = symptomLog
            repository.symptomValues = OtherSymptomsBuilder(symptomLog.symptoms, StringToSymptomTypeMapper)
            repository.activityValues = OtherSymptomsBuilder(symptomLog.activities, StringToActivityMapper)

            sink.emit(repository.buildUiState(status = 4))
            return
        }

        // Idle is emitted before the network call, so collectors see it while the upload is
        // pending.
        sink.emit(MviEvent.Idle)

        val result = repository.updateSymptomLog(
            profile.id,
            symptomLog,
            repository,
            monitor.serialNumber,
        )

        when (result) {
            is MviEvent.Succeeded -> {
                // When data or status is null, nothing is cached or tracked, yet the UI state
                // below is still built from result.data.
                result.data?.status?.let {
                    repository.logger.log("successfully logged symptom: symptomId=${it.id}")
                    repository.symptomLogs.save(repository.toEntity(it, true))

                    repository.analytics.track(
                        AnalyticsEvent.SaveSymptomSuccess(
                            it.id,
                            monitor.serialNumber,
                            symptomLog.id.isUnsaved(),
                            withinBlindMonitoringPeriod.not(),
                            profile.registrationVerified
                        )
                    )
                }

                sink.emit(repository.buildUiState(data = result.data))
            }

            is MviEvent.Failed -> {
                // Only a connected failure reaches the UI as an error. A failure without
                // connectivity is kept locally instead.
                if (result.connected) {
                    repository.logger.log("unable to log symptom: symptomId=${symptomLog.id}, event=$result")
                    repository.analytics.track(
                        AnalyticsEvent.SaveSymptomFailure(
                            result.code,
                            symptomLog.id,
                            monitor.serialNumber,
                            symptomLog.id.isUnsaved(),
                            withinBlindMonitoringPeriod.not(),
                            profile.registrationVerified,
                        )
                    )

                    sink.emit(result)
                } else {
                    repository.logger.log("no connectivity, added symptom to cache: symptomId=${symptomLog.id}")
                    // This is saved with false, instead of the true used for logs the server has
                    // confirmed.
                    repository.symptomLogs.save(repository.toEntity(symptomLog, false))

                    repository.analytics.track(
                        AnalyticsEvent.SaveSymptomOffline(
                            symptomLog.id,
                            monitor.serialNumber,
                            symptomLog.id.isUnsaved(),
                            withinBlindMonitoringPeriod.not(),
                            profile.registrationVerified,
                        )
                    )

                    sink.emit(repository.buildUiState(status = 3))
                }
            }

            else -> Unit
        }
    }
}
