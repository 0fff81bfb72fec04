/*
 * Builds the User-Agent value from the app and device details in AppInfo.
 */
package app.monitor.api

import app.AppInfo
import io.ktor.client.plugins.UserAgent

/**
 * Customizes the `user-agent` header value.
 */
internal class UserAgentInstaller(private val appInfo: AppInfo) : (UserAgent.Config) -> Unit {
  override fun invoke(userAgent: UserAgent.Config) {
    // Runs before the getters below are read.
    appInfo.load()

    // The two parts joined by "/" give com.example.monitor.android/<version> (<platform>; <os
    // version>; <model>).
    userAgent.agent = listOf(
        "com.example.monitor.android",
        "${appInfo.appVersion()} (${appInfo.platform()}; ${appInfo.osVersion()}; ${appInfo.deviceModel()})").joinToString("/")
  }
}
