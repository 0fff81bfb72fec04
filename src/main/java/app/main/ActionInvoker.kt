/*
 * Wraps an action in a new lambda that simply invokes it when called.
 */
package app.main

private fun ActionInvoker(action: () -> Unit) =
    { action.invoke() }
