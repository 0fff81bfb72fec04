/*
 * Sends a patient's symptom add, edit and delete calls through the given HttpClient with the
 * caller's token in X-Auth-Token, decoding each response body into its result type. Add uses PUT
 * and edit uses PATCH on the same symptoms URL.
 */
package app.monitor.api

import api.AddSymptomResponse
import api.DeleteSymptomResponse
import api.EditSymptomResponse
import api.Symptom
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

internal class SymptomService(
    private val client: HttpClient
) : SymptomApi {

    override suspend fun addSymptom(patientSeq: Long, request: Symptom?, authorization: String?): AddSymptomResponse {
        // Because ApiClient sets expectSuccess, a non-2xx status throws here instead of reaching
        // body().
        return client.request(Endpoints.symptomsUrl(patientSeq)) {
            method = HttpMethod.Put
            // LoggingConfigurer hides this header's value in request logs.
            header("X-Auth-Token", authorization)
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    override suspend fun editSymptom(patientSeq: Long, request: Symptom?, authorization: String?): EditSymptomResponse {
        return client.request(Endpoints.symptomsUrl(patientSeq)) {
            method = HttpMethod.Patch
            header("X-Auth-Token", authorization)
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    override suspend fun deleteSymptom(patientSeq: Long, authorization: String?, symptomSeq: Long): DeleteSymptomResponse {
        // The symptom sequence becomes the last path segment; sequence 7 appends "/7".
        return client.request("${Endpoints.symptomsUrl(patientSeq)}/${symptomSeq}") {
            method = HttpMethod.Delete
            header("X-Auth-Token", authorization)
        }.body()
    }

}
