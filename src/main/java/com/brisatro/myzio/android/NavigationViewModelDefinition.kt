/*
 * Koin definition that builds a new NavigationViewModel on each invocation, leaving scope and
 * parameters unused.
 */
package com.brisatro.myzio.android

import navigation.NavigationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NavigationViewModelDefinition :

    (Scope, ParametersHolder) -> NavigationViewModel by { _: Scope, _: ParametersHolder ->

        NavigationViewModel()
    }
