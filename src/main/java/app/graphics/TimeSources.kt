/*
 * Exposes the system wall-clock time in milliseconds as a shared no-argument function object.
 */
package app.graphics

object TimeSources {
    private object CurrentTimeMillis : Function0<Long> {
        override fun invoke(): Long = System.currentTimeMillis()
    }

    val currentTimeMillis: Function0<Long> = CurrentTimeMillis
}
