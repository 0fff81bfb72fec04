package app.account2

import kotlin.jvm.internal.Lambda

/**
 * A functor class that invokes a callback.
 */
internal class InvokeCallbackLambda4(
    private val callback: () -> Unit
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Forwards each call, and any exception from callback reaches the caller.
     */
    override fun invoke() {
        callback()
    }
}
