/*
 * Defers a resolution: each invocation asks the container to resolve type and key with the given
 * parameter provider, and returns its possibly null result.
 */
package inject

import kotlin.jvm.internal.Lambda
import params.Binding
import qualifiers.Qualifier
import types.TypeKey

class ScopedResolveProvider(val container: ResolutionScope,
                            val key: Qualifier?,
                            val type: TypeKey<*>,
                            val provider: Function0<Binding>) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = container.resolve(provider, type, key)
}
