/*
 * Serves as the lazy initializer for the activity's ConnectionStatusProvider, fetching it from
 * Koin through the given component on first invocation.
 */
package com.brisatro.myzio.android

import app.di.ConnectionStatusProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class MonitorLazyInitializer(private val koinComponent: KoinComponent) :
    () -> ConnectionStatusProvider {
    override fun invoke(): ConnectionStatusProvider {
        return koinComponent.get<ConnectionStatusProvider>()
    }
}
