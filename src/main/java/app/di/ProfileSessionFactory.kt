/*
 * Returns a Koin factory lambda that builds a SymptomPromptChecker from four scoped dependencies.
 * HistoryCache is an import alias for app.history.HistoryStore.
 */
package app.di

import app.history.HistoryStore as HistoryCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.profile.ProfileManager

fun ProfileSessionFactory(): Scope.(ParametersHolder) -> SymptomPromptChecker = { SymptomPromptChecker(get<ProfileManager>(), get<HistoryCache>(), get<AppSettings>(), get<AppInfo>()) }
