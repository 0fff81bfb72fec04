/*
 * Defers a factory call: each no-argument invoke reads the held factory and argument, then builds
 * the result through a wrapped creator.
 */
package app.lazy

import functions.NoArgFunction
import holder.ValueHolder
import kotlin.jvm.internal.Lambda

class LazyCall(
    @JvmField val factory: ValueHolder<out Factory<Any, Any>>,
    @JvmField val argument: ValueHolder<Any>,
    @JvmField val creator: NativeBarcodeDetectorCreator
) : Lambda<Any>(0), NoArgFunction<Any> {
    /**
     * Holder values are read at each invoke, not at construction, and each call wraps creator in a
     * new Creator.
     */
    override fun invoke() = factory.value.create(Creator(creator), argument.value)
}
