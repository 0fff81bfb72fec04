/*
 * Wraps onClick as a class instance; each invoke forwards to onClick once.
 */
package app.main

class RunCallback(
    val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onClick.invoke()
}
