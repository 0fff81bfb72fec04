/*
 * Koin definition that creates a new AppRepository on each call, ignoring scope and parameters.
 */
package com.brisatro.myzio.android

import data.AppRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryDefinition :

    (Scope, ParametersHolder) -> AppRepository by { _: Scope, _: ParametersHolder ->

        AppRepository()
    }
