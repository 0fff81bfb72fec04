/*
 * Fetches a patient's messages or marks one read; both return the message list.
 */
package app.monitor.api

import api.MessageResponse

interface MessageApi {
    suspend fun getMessages(token: String, patientId: Long): MessageResponse

    suspend fun updateMessage(patientId: Long, token: String, messageId: String): MessageResponse
}
