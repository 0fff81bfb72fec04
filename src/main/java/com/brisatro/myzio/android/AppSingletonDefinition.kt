/*
 * Koin definition that returns the app instance it was built with, ignoring scope and parameters.
 */
package com.brisatro.myzio.android

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppSingletonDefinition(

    private val app: AndroidApp

) : (Scope, ParametersHolder) -> AndroidApp by { _: Scope, _: ParametersHolder -> app
}
