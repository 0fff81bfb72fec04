/*
 * Returns a Koin factory lambda that builds a NotificationScheduler from the scoped app settings
 * and analytics.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun SettingsAnalyticsFactory(): Scope.(ParametersHolder) -> NotificationScheduler = {
                NotificationScheduler(get<AppSettings>(), get<AppAnalytics>())
            }
