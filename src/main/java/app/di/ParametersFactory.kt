/*
 * Holds a fixed argument array, and each call wraps those values in a new ParametersHolder.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ParametersFactory(
    private val parameters: Array<out Any?>,
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder =
        parametersOf(*parameters)
}
