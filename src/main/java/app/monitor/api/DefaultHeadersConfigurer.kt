/*
 * Gives ApiClient's client a default Accept-Language header of en-US, which defaultRequest adds to
 * each request it sends.
 */
package app.monitor.api

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders

/**
 * Configures default headers sent with every request.
 */
internal object DefaultHeadersConfigurer : (DefaultRequest.DefaultRequestBuilder) -> Unit {
  override fun invoke(defaultRequest: DefaultRequest.DefaultRequestBuilder) {
    defaultRequest.header(HttpHeaders.AcceptLanguage, "en-US")
  }
}
