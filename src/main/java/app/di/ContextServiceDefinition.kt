/*
 * Wraps the scope's Android Context in a ConnectivityMonitor, which AppModules registers as a
 * single instance.
 */
package app.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextServiceDefinition : Function2<Scope, ParametersHolder, ConnectivityMonitor> {
    override fun invoke(scope: Scope, binding: ParametersHolder): ConnectivityMonitor {
        return ConnectivityMonitor(
            scope.get<Context>(),
        )
    }

}
