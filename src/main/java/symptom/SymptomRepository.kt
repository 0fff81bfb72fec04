package symptom

import bd.format
import bd.formatEntry
import app.history.HistoryRow
import app.history.HistoryStore
import app.monitor.api.ConnectionGatedApi
import app.monitor.api.SymptomService
import mvi.MviEvent
import app.profile.ProfileCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.toInstant
import api.HistoryType
import api.Stateful
import api.Symptom
import app.logging.Logger2
import app.di.ActivityIcons
import app.di.Navigator
import app.di.SettingsStore2
import app.di.SymptomIcons

class SymptomRepository(
    private val store: SymptomService,
    private val transactions: ConnectionGatedApi,
    private val symptomLogs: HistoryStore,
    private val zoneProvider: ProfileCache,
    private val preferences: SettingsStore2,
    private val analytics: Navigator,
    private val logger: Logger2
) : SymptomActions {
    /**
     * Left uninitialized until assigned, so the type and activity setters skip their updates while
     * this is unset.
     */
    private lateinit var symptomValues: OtherSymptomsBuilder
    private lateinit var activityValues: OtherSymptomsBuilder
    private var lastLog: Symptom? = null
    private var pendingLog: Symptom? = null

    override fun observeSymptoms(): Flow<Any> = flow {
        emit(buildUiState())
    }

    override fun loadSymptomLog(id: Long): Flow<Any> = flow {
        emit(buildUiState())
    }

    override fun setSymptomDuration(duration: Int): Flow<Any> = flow {
        // With no pending log this does nothing, and the state is still emitted.
        pendingLog = pendingLog?.copy(durationCode = duration)
        emit(buildUiState())
    }

    override fun setSymptomActivity(
        value: String,
        isSelected: Boolean,
        isOther: Boolean
    ): Flow<Any> = flow {
        if (::activityValues.isInitialized) {
            activityValues.update(value, isSelected, isOther)
            logger.log("setSymptomActivity: activities=|${activityValues.joined()}|")
        }
        emit(buildUiState())
    }

    override fun setSymptomDateTime(dateTime: Instant): Flow<Any> = flow {
        pendingLog = pendingLog?.copy(symptomDatetime = dateTime.format())
        emit(buildUiState())
    }

    override fun saveSymptomLog(
        id: Long?,
        symptoms: List<String>,
        activities: List<String>,
        duration: Int,
        dateTime: Instant,
        isOther: Boolean
    ) = flow {
        emit(buildUiState())
    }

    override fun deleteSymptomLog(id: Long) = flow {
        emit(buildUiState())
    }

    override fun setSymptomType(
        value: String,
        isSelected: Boolean,
        isOther: Boolean
    ): Flow<Any> = flow {
        if (::symptomValues.isInitialized) {
            symptomValues.update(value, isSelected, isOther)
            logger.log("setSymptomType: symptoms=|${symptomValues.joined()}|")
        }
        emit(buildUiState())
    }

    // Runs the given log through the connection gate
    private suspend fun persistSymptomLog(id: Long, log: Symptom, message: String) =
        transactions.gated {
            logger.log(message)
            toEntity(log.copy(id = id), false)
        }

    private fun buildUiState(
        mode: UiMode = UiMode.INIT,
        messageId: Stateful? = null
    ): MviEvent.Succeeded {
        // Any message forces error mode, whatever mode was passed in.
        val effectiveMode = if (messageId != null) UiMode.ERROR else mode

        val current = pendingLog

        var symptomsList = mutableListOf<OptionItem>()
        var activityList = mutableListOf<OptionItem>()
        var durations = mutableListOf<SymptomDurationOption>()
        var content: SymptomBundle? = null

        // Without a pending log, the state carries no data, only the mode and the error.
        if (current != null) {
            SymptomType.values().forEach { s ->
                val v = s.value
                symptomsList.add(OptionItem.toItem(s, symptomValues.selected.contains(v)))
            }
            // Custom "other" options are listed before the fixed symptom types.
            symptomsList =
                (symptomValues.otherOptions(SymptomIcons.OTHER) + symptomsList).toMutableList()

            ActivityType.values().forEach { a ->
                val av = a.value
                activityList.add(OptionItem.toItem(a, activityValues.selected.contains(av)))
            }
            activityList =
                (activityValues.otherOptions(ActivityIcons.OTHER) + activityList).toMutableList()

            val d = current.durationCode
            SymptomDuration.values().forEach { du ->
                val i = du.position.toInt()
                // Selected only when a duration is set and equals this option's position.
                val selected = d != null && i == d
                // Any value that is not an Int is shown as 0.
                durations.add(SymptomDurationOption(du.descriptor, (du.value as? Int) ?: 0, selected))
            }
            val date = current.symptomDatetime.toInstant()
            val d2 = Clock.System.now().formatEntry()
            val tz = zoneProvider.current()
            // Data classes compare by value, so clear shows whenever the current selections differ
            // from the last log.
            val showClear = createLogNow() != lastLog
            // The screen is read-only while the connection gate is not ready.
            val readOnly = !transactions.isReady()
            content = SymptomBundle(
                symptomValues = symptomsList,
                activitiesValues = activityList,
                activityDurations = durations,
                dateTime = date,
                timeDescriptor = d2,
                tz = tz,
                showClear = showClear,
                readonly = readOnly
            )
        }
        return MviEvent.success(
            SymptomScreenState(
                mode = effectiveMode,
                data = content,
                error = messageId
            )
        )
    }

    private fun buildSymptomLog(
        id: Long?,
        symptoms: List<String>,
        activities: List<String>,
        duration: Int,
        ds: Instant
    ): Symptom? {
        // Lists are joined with ", ", for example ["a", "b"] becomes "a, b".
        if (id != null) {
            // An explicit id builds the log from the given values
            val a2 = activities.joinToString()
            val d2 = ds.format()
            val s = symptoms.joinToString()
            return Symptom(
                id = id,
                activities = a2,
                durationCode = duration,
                symptomDatetime = d2,
                symptoms = s
            )
        }
        // Otherwise the pending log and the current selections are used
        pendingLog?.also {
            val i = it.id
            val a2 = activityValues.joined()
            val d = it.durationCode
            val ds = it.symptomDatetime
            val s = symptomValues.joined()
            return Symptom(
                id = i,
                activities = a2,
                durationCode = d,
                symptomDatetime = ds,
                symptoms = s
            )
        }
        // Reached only when there is neither an explicit id nor a pending log.
        return null
    }

    private fun toEntity(
        symptom: Symptom,
        isSaved: Boolean
    ): HistoryRow {
        var i = symptom.id
        // The counter starts at -1 and is lowered after each use, so new rows get -1, then -2, -3,
        // and so on.
        if (isUnsaved(i)) {
            // New logs take the next id of a descending counter
            i = preferences.getLong2(SettingsStore2.SYMPTOM_ID, -1)
            preferences.putLong(SettingsStore2.SYMPTOM_ID, i - 1)
        }
        val serialNumber = symptom.serialNumber
        val a = symptom.activities
        val d = symptom.durationCode
        val d2 = symptom.symptomDatetime
        val s = symptom.symptoms
        val t = HistoryType.SYMPTOM_LOG
        // Only unsaved rows get a modification timestamp.
        val m = if (isSaved) null else Clock.System.now().format()
        return HistoryRow(
            i,
            d2,
            serialNumber,
            d,
            a,
            s,
            t,
            true,
            m
        )
    }

    /**
     * With a null id, the empty lists, zero duration and time are unused, and the pending log is
     * returned with the current selections.
     */
    private fun createLogNow(): Symptom? =
        buildSymptomLog(null, emptyList(), emptyList(), 0, Clock.System.now())
}

/**
 * Null rows and rows of any other type map to null. Missing activities or symptoms become "", and
 * a missing duration becomes 0.
 */
private fun fromEntity(log: HistoryRow?): Symptom? = log?.let {
    if (it.type == HistoryType.SYMPTOM_LOG) {
        val id = it.rowId
        val i = it.serialNumber
        val a = it.activities ?: ""
        val d = it.durationCode ?: 0
        val da = it.dateTime
        val s = it.symptoms ?: ""
        return@let Symptom(id, i, a, d, da, s)
    }
    null
}

/**
 * An id of 0 marks a log that has no stored id yet.
 */
private fun isUnsaved(id: Long): Boolean = id == 0L
