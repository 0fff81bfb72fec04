package app.content

import app.data.SymptomTextFactory
import app.di.ButtonActions
import app.di.Cta
import com.brisatro.myzio.android.R
import provider.LabelResolver

/**
 * Message and secondary action shown when the server could not be reached: the message asks to
 * check the connection, the action refreshes.
 */
object NoConnectionContent {
    val message: LabelResolver = SymptomTextFactory.resource(LabelResolver.Companion, R.string.no_connection_message)

    val subCta: Cta = ButtonActions.REFRESH
}
