/*
 * Empty state for a user with no messages, defaulting to the no-messages image and no
 * call-to-action buttons.
 */
package message

import app.di.ActionLabel
import app.di.ActionProvider
import app.di.Cta
import app.di.MessageState
import provider.LabelResolver

data class MessagesNotAvailable(
    override val image: ActionLabel? = MessageState.NO_MESSAGES,
    override val heading: LabelResolver?,
    override val message: LabelResolver?,
    override val mainCta: Cta? = null,
    override val subCta: Cta? = null,
): MessageViewState(), ActionProvider
