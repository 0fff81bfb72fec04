package com.brisatro.myzio.android

import account.AccountStore
import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp
import common.AppInfo
import app.di.KoinStartup
import app.dashboard.DashboardStore
import app.di.Navigator
import app.history.HistoryStore2
import app.profile.ProfileFeature
import config.AppConfig
import message.MessageFeature
import org.koin.core.context.startKoin
import org.koin.dsl.module
import app.status.StatusComponent
import shared.TokenService
import shared.TrainingProgressRepository
import symptom.SymptomStateProvider

class AndroidApp : Application() {

    override fun onCreate() {
        super.onCreate()

        // Reads the delegated property so it is initialized before Koin starts.
        AppConfig.current

        // Firebase Messaging's app, from the options in the resources (after AppConfig, which has
        // no Crashlytics component to find in it).
        FirebaseApp.initializeApp(this)

        // Single entries are shared for the app's lifetime; factory entries build a new instance
        // per lookup.
        startKoin(KoinStartup(module {
            // The Application context, so it outlives any activity.
            single<Context> { this@AndroidApp }
            single<AppInfo> { AppInfo() }
            // Created eagerly at startKoin instead of on first lookup.
            single<Navigator>(createdAtStart = true) { Navigator(this@AndroidApp) }
            factory<AccountStore> { AccountStore() }
            factory<StatusComponent> { StatusComponent() }
            factory<SymptomStateProvider> { SymptomStateProvider() }
            // Shared by the screens that show them and by the classes that refresh them (the
            // messages badge and push, the logbook and the connection manager).
            single<MessageFeature> { MessageFeature() }
            single<HistoryStore2> { HistoryStore2() }
            factory<ProfileFeature> { ProfileFeature() }
            factory<DashboardStore> { DashboardStore() }
            single<TokenService> { TokenService(get()) }
            single<TrainingProgressRepository> { TrainingProgressRepository(get()) }
        }))
    }
}
