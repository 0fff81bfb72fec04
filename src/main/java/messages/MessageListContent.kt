/*
 * Fills a lazy list with one MessageDetail row per message in the MessagesAvailable it was built
 * with.
 */
package messages

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import message.MessagesAvailable

// One row per message, keyed by message id
class MessageListContent(
    private val messageList: MessagesAvailable,
    private val onMessageClick: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override operator fun invoke(lazyListScope: LazyListScope) {
        val messages = messageList.messages
        // Ids must be unique within the list, since a lazy list rejects duplicate keys.
        lazyListScope.items(messages, key = MessageIdSelector) { message ->
            MessageDetail(message, onMessageClick)
        }
    }
}
