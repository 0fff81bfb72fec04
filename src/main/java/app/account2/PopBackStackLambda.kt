package app.account2

import kotlin.jvm.internal.Lambda

/**
 * A functor class that calls [f5.k_2.o] on [navigator]; this is really a named
 * implementation of an anonymous kotlin function.
 */
internal class PopBackStackLambda(
    private val navigator: f5.k_2
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Same body as NavigateUpLambda: both call navigator.o() with no arguments.
     */
    override fun invoke() {
        navigator.o()
    }
}
