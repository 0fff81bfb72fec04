/*
 * Supplies the fixed log text for clearing the parameter stack.
 */
package inject

import kotlin.jvm.internal.Lambda

object ClearParameterStackLog : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = "| clear parameter stack"
}
