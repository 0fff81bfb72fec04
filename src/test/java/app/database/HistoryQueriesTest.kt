/*
 * Checks the history queries on a real SQLite database under Robolectric, with no Koin graph. A
 * row that carries savedDateTime and syncError stays listed as not synced until a row with the
 * same id and both fields null replaces it. Rows are written through save(), which feeds the
 * insert-or-replace query. They are read back through the Database wrapper and the generated
 * queries with their mappers.
 */
package app.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.EventType
import app.database.queries.AppDatabase
import app.di.Database
import app.di.HistoryItemMapper
import app.di.NotSyncedHistoryMapper
import app.history.HistoryRow
import com.squareup.sqldelight.android.AndroidSqliteDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: no Koin graph is needed here
class HistoryQueriesTest {
    /**
     * A null database name gives an in-memory database, so each test instance starts empty.
     */
    private val database = Database(AndroidSqliteDriver(AppDatabase.Schema, ApplicationProvider.getApplicationContext(), null))
    private val queries = database.database.historyQueries

    /**
     * The arguments follow the insert's parameter order, so a HistoryRow field added or reordered
     * must be matched here.
     */
    private fun save(row: HistoryRow) = queries.insertOrReplaceHistory(
        row.id, row.dateTime, row.serialNumber, row.durationCode, row.activities, row.symptoms,
        row.type, row.forActiveDevice, row.savedDateTime, row.syncError,
    )

    @Test
    fun rowsSavedLocallyArePendingUntilReplacedBySyncedRow() {
        val synced = HistoryRow(1L, "2024-05-01T08:00:00Z", "X100", null, null, null, EventType.BUTTON_PRESS, true, null, null)
        val pending = HistoryRow(2L, "2024-05-02T09:30:00Z", "X100", 2, "Walking", "Palpitations, Other text", EventType.SYMPTOM_LOG, false, "2024-05-02T09:31:00Z", 1)
        save(synced)
        save(pending)

        // Pending comes first: it has both the later dateTime and the higher id, so this order
        // does not show which column sorts.
        assertEquals(listOf(pending, synced), database.loadHistory().executeAsList())
        // Only the pending row has savedDateTime and syncError set, and only it counts as not
        // synced.
        assertEquals(listOf(pending), queries.loadNotSyncedHistory(NotSyncedHistoryMapper).executeAsList())

        val uploaded = pending.copy(savedDateTime = null, syncError = null)
        // Id 2 again, so this replaces the pending row instead of adding a third.
        save(uploaded)

        assertEquals(listOf(uploaded, synced), database.loadHistory().executeAsList())
        assertEquals(emptyList<HistoryRow>(), queries.loadNotSyncedHistory(NotSyncedHistoryMapper).executeAsList())
        // executeAsOneOrNull would throw if the replace had left two rows with id 2.
        assertEquals(uploaded, queries.loadHistoryItem(2L, HistoryItemMapper).executeAsOneOrNull())
    }
}
