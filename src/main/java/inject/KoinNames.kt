package inject

import org.koin.core.parameter.ParametersHolder

/** The Koin names the app's definitions use under this package. */
typealias ResolutionScope = org.koin.core.scope.Scope

fun parametersOf(vararg parameters: Any?): ParametersHolder = org.koin.core.parameter.parametersOf(*parameters)
