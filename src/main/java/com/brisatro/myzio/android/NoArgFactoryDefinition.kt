/*
 * Koin definition that creates a MainViewModel with no arguments on each call; scope and
 * parameters go unused.
 */
package com.brisatro.myzio.android

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import viewmodel.MainViewModel

object NoArgFactoryDefinition :

    (Scope, ParametersHolder) -> MainViewModel by {

        _: Scope, _: ParametersHolder -> MainViewModel()

    }
