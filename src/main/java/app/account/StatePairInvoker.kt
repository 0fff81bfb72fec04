/*
 * No-argument callback that reads both MutableStates when called and passes their current values
 * to callback, currentPasswordState first.
 */
package app.account

import androidx.compose.runtime.MutableState

class StatePairInvoker(
    private val callback: (String, String) -> Unit,
    private val currentPasswordState: MutableState<String>,
    private val passwordState: MutableState<String>,
) : () -> Unit {
    override fun invoke() = callback(currentPasswordState.value, passwordState.value)
}
