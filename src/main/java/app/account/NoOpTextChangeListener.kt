/*
 * Two-string callback that ignores both the old and the new value.
 */
package app.account

object NoOpTextChangeListener : Function2<String, String, Unit> {
    override fun invoke(
        oldValue: String,
        newValue: String,
    ): Unit = Unit
}
