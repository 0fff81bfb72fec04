package com.brisatro.myzio.android

import account.AccountStore
import android.app.Application
import android.content.Context
import common.AppInfo
import app.di.KoinStartup
import app.di.Navigator
import config.AppConfig
import manager.DataManager
import org.koin.core.context.startKoin
import org.koin.dsl.module
import provider.DataProvider
import repository.DataRepository
import service.DataService
import app.status.StatusComponent
import symptom.SymptomStateProvider

class AndroidApp : Application() {

    override fun onCreate() {
        super.onCreate()

        // Reads the delegated property so it is initialized before Koin starts.
        AppConfig.current

        // Single entries are shared for the app's lifetime; factory entries build a new instance
        // per lookup.
        startKoin(KoinStartup(module {
            // The Application context, so it outlives any activity.
            single<Context> { this@AndroidApp }
            single<AppInfo> { AppInfo() }
            // Created eagerly at startKoin instead of on first lookup.
            single<Navigator>(createdAtStart = true) { Navigator(this@AndroidApp) }
            single<DataProvider> { DataProvider() }
            single<DataRepository> { DataRepository() }
            single<DataService> { DataService() }
            single<DataManager> { DataManager() }
            factory<AccountStore> { AccountStore() }
            factory<StatusComponent> { StatusComponent() }
            factory<SymptomStateProvider> { SymptomStateProvider() }
        }))
    }
}
