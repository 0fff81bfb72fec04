/*
 * Keeps the log being edited in pendingLog and the symptom and activity selections in two
 * OtherSymptomsBuilder instances. Each action is a cold flow that changes this state and then
 * emits a UI state from buildUiState, so every collection runs the work again. Offline sync,
 * saving, loading and deleting are handed to helpers that get this repository and, where they
 * emit, the flow collector. buildSymptomLog, toEntity and fromEntity convert between the edited
 * selections, Symptom and the stored HistoryRow. lastLog is the reference that buildUiState
 * compares against to decide whether the form counts as modified.
 */
package symptom

import bd.format
import app.time.toDate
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
import app.di.AppSettings
import app.di.SymptomIcons

internal class SymptomRepository(
    internal val store: SymptomService,
    internal val transactions: ConnectionGatedApi,
    internal val symptomLogs: HistoryStore,
    internal val zoneProvider: ProfileCache,
    private val preferences: AppSettings,
    internal val analytics: Navigator,
    internal val logger: Logger2
) : SymptomActions {
    /**
     * Both builders are set outside this class; the two selection setters skip their update until
     * they are set, but buildUiState reads them whenever pendingLog is non-null.
     */
    internal lateinit var symptomValues: OtherSymptomsBuilder
    internal lateinit var activityValues: OtherSymptomsBuilder
    /**
     * Compared with a freshly built log in buildUiState to derive isModified.
     */
    internal var lastLog: Symptom? = null
    /**
     * The log under edit; the duration and date setters copy it only when it is non-null, so they
     * change nothing while it is null.
     */
    internal var pendingLog: Symptom? = null

    override fun observeSymptoms(): Flow<Any> = flow {
        // Sends the logs saved while offline first.
        LogSymptomsCoroutine(this@SymptomRepository).invoke()
        emit(buildUiState())
    }

    /**
     * createSymptomEntry gets the collector and does all the emitting for this flow.
     */
    override fun loadSymptomLog(id: Long): Flow<Any> = flow {
        createSymptomEntry(id, this)
    }

    override fun setSymptomDuration(duration: Int): Flow<Any> = flow {
        pendingLog = pendingLog?.copy(durationCode = duration)
        emit(buildUiState())
    }

    override fun setSymptomActivity(
        value: String,
        isSelected: Boolean,
        isOther: Boolean
    ): Flow<Any> = flow {
        // Before the builder is set the selection is dropped, but a state is still emitted.
        if (::activityValues.isInitialized) {
            activityValues.update(value, isSelected, isOther)
            logger.log("setSymptomActivity: activities=|${activityValues.joined()}|")
        }
        emit(buildUiState())
    }

    override fun setSymptomDateTime(dateTime: Instant): Flow<Any> = flow {
        // Symptom holds the date as a formatted string, which buildUiState parses back with
        // toInstant.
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
    ): Flow<Any> = flow {
        // The helper receives the collector, so everything this flow emits comes from it.
        SaveSymptomEntryCoroutine(this@SymptomRepository, id, symptoms, activities, duration, dateTime, isOther).invoke(this)
    }

    override fun deleteSymptomLog(id: Long): Flow<Any> = flow {
        deleteSymptomEntry(id, this)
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

    /**
     * status is 1-based into SymptomStatus.entries: 1 picks entries[0], and 0 or a value past the
     * count throws IndexOutOfBoundsException; any non-null data overrides it.
     */
    internal fun buildUiState(
        status: Int = 1,
        data: Stateful? = null
    ): MviEvent<SymptomBundle> {
        // Any response data forces the saved status, whatever status was passed in.
        val effectiveMode = if (data != null) SymptomStatus.ShowLoadingSymptoms else SymptomStatus.entries[status - 1]

        // A local copy lets the nullable property be smart-cast inside the block.
        val current = pendingLog

        var symptomsList = mutableListOf<SymptomItem>()
        var activityList = mutableListOf<SymptomItem>()
        var durations = mutableListOf<DurationItem>()
        var content: SymptomEntry? = null

        // Without a pending log, the state carries no entry, only the status and the response.
        if (current != null) {
            // Each SymptomType becomes an item, selected when the builder's symptoms contain its
            // value.
            SymptomType.values().forEach { s ->
                val v = s.value
                symptomsList.add(SelectableOption.OptionMapper.toItem(s, symptomValues.symptoms.contains(v)))
            }
            // The builder's own "other" item is put first in the list.
            symptomsList =
                (listOf(symptomValues.toItem(SymptomIcons.OTHER)) + symptomsList).toMutableList()

            ActivityType.values().forEach { a ->
                val av = a.value
                activityList.add(SelectableOption.OptionMapper.toItem(a, activityValues.symptoms.contains(av)))
            }
            activityList =
                (listOf(activityValues.toItem(ActivityIcons.OTHER)) + activityList).toMutableList()

            val d = current.durationCode
            // A duration is selected when its position, as Int, equals durationCode: durationCode
            // 2 selects position 2, and a null code selects none.
            SymptomDuration.values().forEach { du ->
                val i = du.position.toInt()
                val selected = d != null && i == d
                // A duration whose value is not an Int is shown with 0.
                durations.add(DurationItem(du.descriptor, (du.value as? Int) ?: 0, selected))
            }
            val date = current.symptomDatetime.toInstant()
            // The picker range runs from the profile's date range up to today.
            val d2 = Clock.System.now().toDate()
            val tz = zoneProvider.getDateRange()
            // isModified is true when the log built now from the current selections is not equal
            // to lastLog.
            val showClear = createLogNow() != lastLog
            // The entry is marked offline whenever the gated API reports it is not ready.
            val readOnly = !transactions.isReady()
            content = SymptomEntry(
                symptoms = symptomsList,
                activities = activityList,
                durations = durations,
                symptomDateTime = date,
                maxDate = d2,
                minDate = tz,
                isModified = showClear,
                isOffline = readOnly
            )
        }
        return MviEvent.success(
            SymptomBundle(
                effectiveMode,
                content,
                data
            )
        )
    }

    /**
     * With an id, the log comes from the arguments only; without one, it comes from pendingLog and
     * the builders, and is null when there is no pending log.
     */
    internal fun buildSymptomLog(
        id: Long?,
        symptoms: List<String>,
        activities: List<String>,
        duration: Int,
        ds: Instant
    ): Symptom? {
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
        return null
    }

    internal fun toEntity(
        symptom: Symptom,
        isSaved: Boolean
    ): HistoryRow {
        var i = symptom.id
        // An unsaved log gets the counter's value and the counter is lowered by one: with no
        // stored value the first log gets -1 and -2 is stored for the next.
        if (i.isUnsaved()) {
            // New logs take the next id of a descending counter
            i = preferences.getLong(AppSettings.SymptomId, -1)
            preferences.putLong(AppSettings.SymptomId, i - 1)
        }
        val serialNumber = symptom.serialNumber
        val a = symptom.activities
        val d = symptom.durationCode
        val d2 = symptom.symptomDatetime
        val s = symptom.symptoms
        val t = HistoryType.SYMPTOM_LOG
        // Unsaved rows carry the current time as their last field; saved rows carry null.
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
     * Passes a null id, so only pendingLog and the builders matter and the other arguments are
     * ignored.
     */
    internal fun createLogNow(): Symptom? =
        buildSymptomLog(null, emptyList(), emptyList(), 0, Clock.System.now())
}

/**
 * Returns null for a null row or any type other than SYMPTOM_LOG; missing activities and symptoms
 * become empty strings and a missing duration becomes 0.
 */
internal fun fromEntity(log: HistoryRow?): Symptom? = log?.let {
    if (it.type == HistoryType.SYMPTOM_LOG) {
        val id = it.id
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
 * An id of 0 marks a log that has not yet been stored.
 */
internal fun Long.isUnsaved(): Boolean = this == 0L
