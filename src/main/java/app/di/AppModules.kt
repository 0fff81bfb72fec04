/*
 * Registers app-wide singletons in one Koin module, each built by a definition object. Binding
 * AppSettings also to SettingsStore makes both types resolve to the same instance.
 */
package app.di

import com.squareup.sqldelight.db.SqlDriver
import org.koin.dsl.bind
import org.koin.dsl.module

object AppModules {
  val module =
    module {
        single<AppSettings>(definition = SecurePreferencesDefinition) bind SettingsStore::class

        single<SqlDriver>(definition = EncryptedDatabaseDefinition)

        // Security
        single<BiometricsAuthenticator>(definition = BiometricAuthDefinition)
        single<BiometricsManager>(definition = BiometricsManagerDefinition)

        single<ConnectivityMonitor>(definition = ContextServiceDefinition)
    }
}
