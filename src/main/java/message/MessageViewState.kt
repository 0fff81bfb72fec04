package message

import app.data.resource
import app.di.ActionLabel
import app.di.ButtonActionSource
import app.di.ButtonActions
import app.di.Cta
import app.di.StatusKind
import com.brisatro.myzio.android.R
import provider.LabelResolver

/**
 * The model of the message store's state: MessagesAvailable, MessagesNotAvailable or
 * MessagesError.
 */
sealed class MessageViewState

/**
 * The messages could not be fetched because there was no connection (the bundle holds no list);
 * shown with a refresh action.
 */
object MessagesError : MessageViewState(), ButtonActionSource {
    override val image: ActionLabel = StatusKind.NO_CONNECTION
    override val heading: LabelResolver? = null
    override val message: LabelResolver = LabelResolver.resource(R.string.no_network_message)
    override val mainCta: Cta = ButtonActions.REFRESH
    override val subCta: Cta? = null
}

/** The state mapper's name for MessagesError. */
typealias MessagesLoading = MessagesError

/** The list screen's name for MessageViewState. */
typealias MessageState = MessageViewState

/** The home shell's names for MessageViewState. */
typealias MessageData = MessageViewState

typealias MessagesModel = MessageViewState
