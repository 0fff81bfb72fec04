/*
 * Supplies the fixed log text for removing parameters from the stack.
 */
package inject

import kotlin.jvm.internal.Lambda

object RemoveParametersLog : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = "| remove parameters from stack"
}
