/*
 * Wraps a zero-argument callback as a function object; each invoke runs the callback once.
 */
package app.account

class ActionForwarder(
  private val callback: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    callback.invoke()
  }
}
