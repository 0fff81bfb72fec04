/*
 * View state listing messages with their unread count and heading.
 */
package message

import provider.LabelResolver

data class MessagesAvailable(
    val unreadCount: Int,
    val heading: LabelResolver,
    val messages: List<MessageDetails>,
): MessageViewState()
