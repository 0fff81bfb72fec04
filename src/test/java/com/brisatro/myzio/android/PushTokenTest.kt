package com.brisatro.myzio.android

import account.AccountState
import account.AccountStore
import account.LogIn
import account.LoggedIn
import account.TokenRegistered
import android.os.Looper
import app.di.AppSettings
import app.stubs.InMemoryAndroidKeyStore
import com.google.firebase.FirebaseApp
import mvi.MviState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The app as started from its manifest: a new push token while signed in is stored and sent to the server. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    private val server = StubServer.start()

    @Before
    fun setUp() = InMemoryAndroidKeyStore.install()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    private fun AccountStore.await(model: AccountState): MviState<AccountState> {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (state.value.model == model && !state.value.inProgress) return state.value
            Thread.sleep(25)
        }
        error("no $model: ${state.value}")
    }

    @Test
    fun aNewTokenWhileSignedInReachesTheServer() {
        // AndroidApp started FirebaseApp with the options in the resources.
        assertEquals("app-example", FirebaseApp.getInstance().options.projectId)
        val koin = GlobalContext.get()
        // One account store for the app, so the service's result can be read.
        koin.loadModules(listOf(module { single { AccountStore() } }))
        val store = koin.get<AccountStore>()
        store.dispatch(LogIn("patient@app.example", "Password1"))
        store.await(LoggedIn)

        Robolectric.buildService(PushMessagingService::class.java).create().get().onNewToken("token-2")

        store.await(TokenRegistered)
        assertEquals("token-2", koin.get<AppSettings>().getString(AppSettings.NotificationsDeviceToken))
    }
}
