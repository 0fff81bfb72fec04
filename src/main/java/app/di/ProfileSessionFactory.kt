package app.di

import app.history.HistoryCache
import app.profile.ProfileManager

/**
 * Resolves four dependencies in SymptomPromptChecker constructor order; each cast throws on
 * mismatch.
 */
fun ProfileSessionFactory(): ai.h_2.(xh.a_2) -> SymptomPromptChecker = { SymptomPromptChecker(a(null, ProfileManager::class, null) as ProfileManager, a(null, HistoryCache::class, null) as HistoryCache, a(null, AppSettings::class, null) as AppSettings, a(null, AppInfo::class, null) as AppInfo) }
