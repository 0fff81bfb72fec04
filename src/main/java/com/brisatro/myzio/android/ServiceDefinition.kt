/*
 * Koin definition that creates a new AppService on each call, ignoring scope and parameters.
 */
package com.brisatro.myzio.android

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import services.AppService

object ServiceDefinition :

    (Scope, ParametersHolder) -> AppService by { _: Scope, _: ParametersHolder ->

        AppService()
    }
