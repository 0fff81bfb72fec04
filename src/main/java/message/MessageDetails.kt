/*
 * One message as shown to the user, built from a service response.
 */
package message

import time.TimeStamp

data class MessageDetails(
    val messageId: String,
    val subject: String,
    val body: String,
    val createdDateTime: TimeStamp,
    val isRead: Boolean
)
