package app.monitor.api

import app.AppInfo
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.basic

/**
 * Configures the basic authentication process for remote services.
 *
 * @param api The [ApiClient] implementation to use.
 */
internal class ConfigInstaller(
  private val api: ApiClient,
  private val appInfo: AppInfo
) : (Auth) -> Unit {
  /**
   * A new BasicAuthConfigurator is built on each install and applied to the basic provider.
   */
  override fun invoke(auth: Auth) {
    auth.basic {
      BasicAuthConfigurator(api, appInfo).invoke(this)
    }
  }
}
