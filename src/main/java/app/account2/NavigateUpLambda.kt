package app.account2

import kotlin.jvm.internal.Lambda

/**
 * A functor class that calls [f5.k_2.o] on [navigator]; this is really a
 * named implementation of an anonymous kotlin function.
 */
internal class NavigateUpLambda(private val navigator: f5.k_2) : Lambda<Unit>(0), () -> Unit {
    /**
     * Each call runs o() again on the navigator given at construction.
     */
    override fun invoke() {
        navigator.o()
    }
}
