package app.monitor.api

import app.AppInfo
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import app.logging.Logger2

/**
 * Service client with default configuration.
 *
 * @param appInfo The [AppInfo] instance
 * @param logger The [Logger2] implementation to forward log messages
 */
internal class ApiClient(appInfo: AppInfo, logger: Logger2) {
  /**
   * Shared by all instances; the most recently created ApiClient decides it.
   */
  internal companion object {
    /**
     * Service endpoint host.
     *
     * Note: The host is replaced by the one from [AppInfo] whenever a client
     * is created.
     */
    @Volatile
    internal var host = "api-dev.example"
  }

  /**
   * Runs before the client property below, since init blocks and initializers run in order;
   * pinning and URLs read host.
   */
  init {
    host = appInfo.apiHost()
    // Creates and closes a client with the default engine; the instance is not kept.
    HttpClient().close()
  }

  val client = HttpClient(OkHttp) {
    // Non-2xx responses throw instead of reaching body().
    expectSuccess = true

    install(ContentNegotiation) {
      json()
    }

    // Passes this ApiClient before its construction has finished.
    install(Auth, ConfigInstaller(this@ApiClient, appInfo))

    install(UserAgent, UserAgentInstaller(appInfo))

    install(HttpTimeout, TimeoutConfigurer)

    install(Logging, LoggingConfigurer(logger))

    engine(CertificatePinningConfigurer)

    defaultRequest(DefaultHeadersConfigurer)
  }
}
