/*
 * Koin definition that creates a new AndroidClient for the stored app on each call; scope and
 * parameters are ignored.
 */
package com.brisatro.myzio.android

import core.AndroidClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ClientDefinition(private val app: AndroidApp) :
    (Scope, ParametersHolder) -> AndroidClient by { _: Scope, _: ParametersHolder ->
        AndroidClient(app)
    }
