/*
 * String callback that ignores its argument and does nothing when called.
 */
package app.account

internal class EmptyStringConsumer : Function1<String, Unit> {
    override fun invoke(p1: String) {
    }
}
