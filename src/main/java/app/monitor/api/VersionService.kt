/*
 * PUTs the given version string as a JSON VersionRequest and decodes the VersionResponse.
 */
package app.monitor.api

import api.VersionRequest
import api.VersionResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

internal class VersionService(
  private val client: HttpClient
) : VersionApi {
  override suspend fun getMobileVersion(
    version: String
  ): VersionResponse {
    // The host is read on each call, so it is the one the latest ApiClient took from AppInfo.
    return client.request("https://${ApiClient.host}/v3/mobile/version") {
      method = HttpMethod.Put
      contentType(ContentType.Application.Json)
      setBody(VersionRequest(version))
    }.body()
  }
}
