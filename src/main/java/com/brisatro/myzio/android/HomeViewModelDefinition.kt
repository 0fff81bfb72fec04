/*
 * Koin definition that creates a new HomeViewModel on each call, ignoring scope and parameters.
 */
package com.brisatro.myzio.android

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import presentation.HomeViewModel

object HomeViewModelDefinition : (Scope, ParametersHolder) -> HomeViewModel by { _: Scope, _: ParametersHolder ->
        HomeViewModel()
    }
