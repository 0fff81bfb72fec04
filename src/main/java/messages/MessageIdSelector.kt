package messages

import message.MessageDetails

// Lazy list key: the message id
object MessageIdSelector : (MessageDetails) -> Any {
    /**
     * Ids must be unique in the list, because lazy lists reject duplicate keys.
     */
    override fun invoke(it: MessageDetails): Any {
        return it.messageId
    }
}
