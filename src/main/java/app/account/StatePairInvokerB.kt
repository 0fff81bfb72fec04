/*
 * Does the same as StatePairInvoker: each call reads currentPasswordState, then passwordState, and
 * hands both current values to callback in that order.
 */
package app.account

import androidx.compose.runtime.MutableState

class StatePairInvokerB(
    private val callback: (String, String) -> Unit,
    private val currentPasswordState: MutableState<String>,
    private val passwordState: MutableState<String>,
) : () -> Unit {
    override fun invoke() =
        callback(
            currentPasswordState.value,
            passwordState.value,
        )
}
