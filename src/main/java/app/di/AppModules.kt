package app.di

import org.koin.dsl.module

val appModule =
    module {
        // Each single is created lazily on first request and then shared for the module's
        // lifetime.
        single<AppSettings>(definition = SecurePreferencesDefinition)

        single<rd.c_2>(definition = EncryptedDatabaseDefinition)

        // Security
        single<BiometricsAuthenticator>(definition = BiometricAuthDefinition)
        single<BiometricsManager>(definition = BiometricsManagerDefinition)

        single<ConnectivityMonitor>(definition = ContextServiceDefinition)
    }
