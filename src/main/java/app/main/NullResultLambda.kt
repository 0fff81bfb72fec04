/*
 * A function that ignores its argument and always returns null.
 */
package app.main

object NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
