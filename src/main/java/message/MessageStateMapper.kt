/*
 * Turns a reduced result into message view state: null for anything but a bundle, loading for a
 * null list, an empty state for an empty list, otherwise the messages with a heading.
 */
package message

import app.data.resource
import app.input.format
import provider.LabelResolver
import resources.ScaleCalculator

internal object MessageStateMapper: (Any) -> MessageViewState? {
  override fun invoke(result: Any): MessageViewState? {
    if(result !is MessageBundle)
      return null

    val messages = result.messages
    if(messages == null)
      return MessagesLoading

    if(messages.isEmpty())
      return MessagesNotAvailable(
          heading = LabelResolver.resource(ScaleCalculator.messagesHeadingKey),
          message = LabelResolver.resource(ScaleCalculator.noMessagesKey)
      )

    val unreadMessages = messages.filter { m -> !m.isRead }.size
    // Example: three messages with one unread give unreadCount 1 and the unreadHeadingKey text
    // formatted with 1; with none unread the plain heading is used.
    val heading = when {
      unreadMessages > 0 -> LabelResolver.format(ScaleCalculator.unreadHeadingKey, unreadMessages)
      else -> LabelResolver.resource(ScaleCalculator.messagesHeadingKey)
    }

    return MessagesAvailable(
        unreadCount = unreadMessages,
        heading = heading,
        messages = messages
    )
  }
}
