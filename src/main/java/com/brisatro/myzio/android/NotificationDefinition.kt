/*
 * Koin definition that builds a fresh NotificationRepository on each invocation, leaving scope and
 * parameters unused.
 */
package com.brisatro.myzio.android

import notifications.NotificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationDefinition :

    (Scope, ParametersHolder) -> NotificationRepository by { _: Scope, _: ParametersHolder ->

        NotificationRepository()
    }
