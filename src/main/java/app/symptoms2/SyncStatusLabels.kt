package app.symptoms2

import app.history.SyncStatus
import com.brisatro.myzio.android.R
import provider.LabelResolver
import provider.TextValue

/**
 * The badge text of a symptom card's sync status; a sent entry has none.
 */
internal val SyncStatus.label: LabelResolver
    get() = when (this) {
        SyncStatus.SYNC_PENDING -> TextValue.Resource(R.string.mylog_sync_pending)
        SyncStatus.SYNC_FAILURE -> TextValue.Resource(R.string.mylog_sync_failed)
        SyncStatus.SYNC_SUCCESS -> TextValue("")
    }
