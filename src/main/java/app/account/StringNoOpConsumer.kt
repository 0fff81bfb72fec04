/*
 * Accepts any string and discards it, doing nothing on each call.
 */
package app.account

object StringNoOpConsumer : Function1<String, Unit> {
    override fun invoke(text: String): Unit {
        return Unit
    }
}
