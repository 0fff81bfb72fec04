/*
 * Wraps a SQLDelight SqlDriver in the generated AppDatabase and supplies its history and monitor
 * adapters, each backed by EnumColumnAdapter. loadHistory runs the history query with rows mapped
 * through HistoryMapper.
 */
package app.di

import adapter.HistoryAdapter
import app.database.queries.AppDatabase
import com.squareup.sqldelight.EnumColumnAdapter
import com.squareup.sqldelight.db.SqlDriver
import app.entity.MonitorEntity

class Database (sqlDriver : SqlDriver) {

    val database =
        AppDatabase(
            sqlDriver,
            HistoryAdapter(
                EnumColumnAdapter(),
            ),
            MonitorEntity.MonitorLabels(
                EnumColumnAdapter(),
                EnumColumnAdapter(),
            )
        )

    fun loadHistory() =
        database.historyQueries.loadHistory(HistoryMapper)
}
