/*
 * Lazily builds the log text for pushing parameters, using their string form.
 */
package inject

import kotlin.jvm.internal.Lambda
import params.Binding

class PutParametersLog(val parameters: Binding) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = "| put parameters on stack $parameters "
}
