package app.history

import app.di.ActionLabel
import app.di.Banner
import app.di.StatusKind
import com.brisatro.myzio.android.R
import provider.LabelResolver
import provider.TextValue

/**
 * The banners over the history list: the device is offline, or a symptom log could not be sent.
 */
enum class HistoryBanner(private val text: Int) : Banner {
    OFFLINE(R.string.history_offline_banner),
    SYNC_ERROR(R.string.history_sync_error_banner);

    override fun label(): ActionLabel = StatusKind.CAUTION

    override fun resolver(): LabelResolver = TextValue.Resource(text)
}
