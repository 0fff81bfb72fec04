package app.monitor.api

import app.AppInfo
import io.ktor.client.plugins.auth.providers.BasicAuthConfig

/**
 * Configures the basic provider for remote services. The client holds no basic credentials, so
 * none are sent and a 401 reaches the caller.
 *
 * @param api The [ApiClient] implementation to use.
 */
internal class BasicAuthConfigurator(
  private val api: ApiClient,
  private val appInfo: AppInfo
) : (BasicAuthConfig) -> Unit {
  override fun invoke(basic: BasicAuthConfig) {
    basic.credentials { null }
  }
}
