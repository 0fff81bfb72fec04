/*
 * Sets HttpTimeout's connect, socket and whole-request limits, applied when ApiClient installs the
 * plugin.
 */
package app.monitor.api

import io.ktor.client.plugins.HttpTimeout

/**
 * Sets connect, socket & request timeouts to 50 seconds.
 */
internal object TimeoutConfigurer : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit {
  override fun invoke(timeout: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
    // 50 * 1000L is 50,000 ms, kept as a Long.
    timeout.connectTimeoutMillis = 50 * 1000L
    timeout.socketTimeoutMillis = 50 * 1000L
    timeout.requestTimeoutMillis = 50 * 1000L
  }
}
