/*
 * Lazy initializer that resolves StatusComponent from Koin on first use; its factory binding gives
 * a new instance per lookup.
 */
package com.brisatro.myzio.android

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.status.StatusComponent

internal class SessionLazyInitializer(private val koinComponent: KoinComponent) :
    () -> StatusComponent {
    override fun invoke(): StatusComponent {
        return koinComponent.get<StatusComponent>()
    }
}
