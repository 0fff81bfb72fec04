package adapter

import api.EventType
import com.squareup.sqldelight.ColumnAdapter

/**
 * Column adapters of table HistoryEntity (SQLDelight's generated HistoryEntity.Adapter): the
 * historyType column stores an EventType as text.
 */
class HistoryAdapter(
    val historyTypeAdapter: ColumnAdapter<EventType, String>
)
