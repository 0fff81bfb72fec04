/*
 * Returns a Koin factory lambda that yields a logger tagged with its first injected parameter, or
 * else the given base logger.
 */
package app.di

import app.logging.Logger2
import org.koin.core.error.NoParameterFoundException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

fun EndpointFactory(baseEndpoint: Logger2): Scope.(ParametersHolder) -> Logger2 = { parameters ->
    val values = parameters.values
    if (values.size <= 0) {
        // Thrown only when no parameters are passed. A null first parameter passes this check and
        // selects the base logger.
        throw NoParameterFoundException("Can't get injected parameter #0 from " + parameters + " for type '" + String::class.getFullName() + "'")
    }
    val tag = values[0] as String?
    // Without a tag the base logger is returned unchanged.
    if (tag != null) Logger2(baseEndpoint.config, tag) else baseEndpoint
}
