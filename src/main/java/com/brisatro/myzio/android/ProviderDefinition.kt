/*
 * Koin definition that creates a new ResourceProvider on each call, ignoring scope and parameters.
 */
package com.brisatro.myzio.android

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import providers.ResourceProvider

object ProviderDefinition :

    (Scope, ParametersHolder) -> ResourceProvider by { _: Scope, _: ParametersHolder ->

        ResourceProvider()
    }
