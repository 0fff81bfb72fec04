/*
 * Handles a permission result by recomputing the state's status before passing the grant flag on
 * to the callback.
 */
package com.google.accompanist.permissions

internal class d_2(
    private val state: a_2,
    private val onResult: (Boolean) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(isGranted: Boolean) {
        state.statusState.value = state.computeStatus()
        onResult(isGranted)
    }
}
