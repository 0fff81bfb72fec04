package app.monitor.api

import api.MessageResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.put

/**
 * Implements MessageApi with one HTTP request per call: the patient's messages, and marking one
 * message read. Both answer with the patient's message list.
 */
class MessageService(private val client: HttpClient) : MessageApi {

    override suspend fun getMessages(token: String, patientId: Long): MessageResponse {
        val request = client.get(PatientUrls.patientUrl(patientId) + "/messages") {
            header("X-Auth-Token", token)
        }
        return request.body()
    }

    override suspend fun updateMessage(patientId: Long, token: String, messageId: String): MessageResponse {
        val request = client.put(PatientUrls.patientUrl(patientId) + "/messages/" + messageId) {
            header("X-Auth-Token", token)
        }
        return request.body()
    }
}
