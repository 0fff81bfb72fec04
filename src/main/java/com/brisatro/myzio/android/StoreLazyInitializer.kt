/*
 * Lazy initializer that fetches the single Navigator binding from Koin through the given
 * component.
 */
package com.brisatro.myzio.android

import app.di.Navigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class StoreLazyInitializer(private val koinComponent: KoinComponent) : () -> Navigator {
    override fun invoke(): Navigator {
        return koinComponent.get<Navigator>()
    }
}
