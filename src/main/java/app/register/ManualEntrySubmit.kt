/*
 * Submit handler for manual serial entry. Each call builds an AssignMonitor marked as manual entry
 * and dispatches it through the account store in the given coroutine scope.
 */
package app.register

import androidx.compose.runtime.MutableState
import account.AccountStore
import account.AssignMonitor
import account.InputType
import kotlinx.coroutines.CoroutineScope

class ManualEntrySubmit(
    private val serialNumber: MutableState<String>,
    private val accountStore: AccountStore,
    private val scope: CoroutineScope
) : (String) -> Unit {
    override fun invoke(input: String) {
        // The serial is read from the shared state at call time; the input argument does not feed
        // into the monitor.
        val assignMonitor = AssignMonitor(serialNumber = serialNumber.value, inputType = InputType.MANUAL_ENTRY)
        accountStore.launchDispatch(assignMonitor, scope)
    }
}
