package shared

import app.di.AppSettings

/**
 * Keeps the push token in the app's settings (SettingKeys.TOKEN).
 */
class TokenService(val settings: AppSettings)
