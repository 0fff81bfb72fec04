/*
 * Koin definition that ignores scope and parameters and returns the AppBootstrap object itself.
 */
package com.brisatro.myzio.android

import core.AppBootstrap
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BootstrapDefinition : (Scope, ParametersHolder) -> AppBootstrap by {

        _: Scope, _: ParametersHolder ->

    AppBootstrap
}
