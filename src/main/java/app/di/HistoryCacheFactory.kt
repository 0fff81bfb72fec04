/*
 * Koin definition returning a new AccountSettingsStore built from the AppSettings resolved in the
 * scope. The ParametersHolder argument is never read.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import account.AccountSettingsStore

object HistoryCacheFactory : (Scope, ParametersHolder) -> AccountSettingsStore {
    override fun invoke(
        scope: Scope,
        binding: ParametersHolder,
    ): AccountSettingsStore =
        AccountSettingsStore(scope.get<AppSettings>())
}
