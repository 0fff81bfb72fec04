package app.di

/**
 * Builds NotificationScheduler from the resolved settings and analytics; either cast throws if
 * types differ.
 */
fun SettingsAnalyticsFactory(): ai.h_2.(xh.a_2) -> NotificationScheduler = {
                NotificationScheduler(a(null, AppSettings::class, null) as AppSettings, a(null, AppAnalytics::class, null) as AppAnalytics)
            }
