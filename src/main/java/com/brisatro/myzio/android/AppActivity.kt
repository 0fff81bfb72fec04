/*
 * The activity takes its navigator, status component and connection provider from Koin, each
 * fetched on first use through a synchronized lazy and the matching initializer class. In onCreate
 * it holds the splash screen until the first status model arrives. Status states are collected
 * into ActivityUpdateCollector, a connectivity status flow runs in the background, the navigator
 * is started and records app start, and finally StatusKey is dispatched. onStart registers the
 * monitor's default network callback and onStop unregisters it, so callbacks arrive only between
 * the two.
 */
package com.brisatro.myzio.android

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.di.AnalyticsEvent
import app.di.ConnectionStatusProvider
import app.di.ConnectivityChangeHandler
import app.di.ConnectivityStatusFlow
import app.di.Navigator
import app.navigation.FeatureDefaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import app.status.StatusComponent
import status.StatusKey
import kotlin.jvm.internal.Ref

class AppActivity : AppCompatActivity(), KoinComponent {

    /**
     * Internal, so code elsewhere in the module can reach the same Navigator instance.
     */
    internal val storeLazy: Lazy<Navigator> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, StoreLazyInitializer(this))
    private val sessionLazy: Lazy<StatusComponent> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, SessionLazyInitializer(this))
    private val monitorLazy: Lazy<ConnectionStatusProvider> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, MonitorLazyInitializer(this))


    override fun onCreate(savedInstanceState: Bundle?) {
        // Shared with the splash screen condition; cleared once the first model is shown.
        val isLoading = Ref.BooleanRef()
        isLoading.element = true

        // Installed before super.onCreate, as the splash screen library requires.
        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition(DismissGuard(isLoading))

        super.onCreate(savedInstanceState)

        // Outside debug builds the window is marked secure, which blocks screenshots and blanks it
        // in the recent apps view.
        if (!FeatureDefaults.isDebug) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Dark bar icons, drawn over light status and navigation bar backgrounds.
        WindowInsetsControllerCompat(window, window.decorView).apply {
            this.isAppearanceLightStatusBars = true
            this.isAppearanceLightNavigationBars = true
        }

        // Bound to lifecycleScope, so collection is cancelled when the activity is destroyed; each
        // state with a model rebuilds the content.
        lifecycleScope.launch {
            sessionLazy.value.state.collect(
                ActivityUpdateCollector(
                    this@AppActivity,
                    isLoading
                )
            )
        }

        val connectionStatusProvider = monitorLazy.value
        val connectivityChangeHandler = ConnectivityChangeHandler(connectionStatusProvider)
        val connectivityMonitor = connectionStatusProvider.connectivityMonitor
        // This scope is not bound to the activity lifecycle.
        CoroutineScope(Dispatchers.Default).launch {
            ConnectivityStatusFlow().getStatus(connectivityMonitor, connectivityChangeHandler)
        }

        storeLazy.value.apply {
            start()
            track(AnalyticsEvent.AppStarted)
        }
        // lifecycleScope runs on Main.immediate, so the collection launched above has already
        // begun before this dispatch.
        sessionLazy.value.launchDispatch(StatusKey, lifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        // Already resolved in onCreate, so this reuses the same provider.
        val connectionStatusProvider = monitorLazy.value
        val connectivityMonitor = connectionStatusProvider.connectivityMonitor
        val isConnected = connectivityMonitor.isConnected
        try {
            // The system manager is looked up once and kept on the monitor, where onStop also
            // reads it.
            if (connectivityMonitor.connectivityManager == null) {
                connectivityMonitor.connectivityManager =
                    connectivityMonitor.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            }
            connectivityMonitor.connectivityManager?.registerDefaultNetworkCallback(connectivityMonitor.networkCallback)
            // Without an active network the state is set to disconnected here rather than waiting
            // on the callback.
            if (connectivityMonitor.connectivityManager?.activeNetwork == null) {
                Log.d("Connectivity status", "Disconnected")
                isConnected.value = false
            }
            Log.d("Connectivity status", "Started")
        } catch (e: Exception) {
            Log.d("Connectivity status", "Failed to start: " + e.message)
            e.printStackTrace()
            isConnected.value = false
        }
        connectionStatusProvider.logger.log("Start monitoring connectivity")
    }

    override fun onStop() {
        super.onStop()
        val connectionStatusProvider = monitorLazy.value
        val connectivityMonitor = connectionStatusProvider.connectivityMonitor
        // Does nothing if onStart never stored a manager.
        connectivityMonitor.connectivityManager?.unregisterNetworkCallback(connectivityMonitor.networkCallback)
        Log.d("Connectivity status", "Stopped")
        connectionStatusProvider.logger.log("Stop monitoring connectivity")
    }
}
