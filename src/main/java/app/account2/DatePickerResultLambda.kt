package app.account2

import kotlin.jvm.internal.Lambda
import account.AccountStore
import account.ToggleAction
import fg.e0_2

/**
 * Wraps a boolean result in a [ToggleAction] and dispatches it to [store] within [scope].
 */
internal class DatePickerResultLambda(
    private val store: AccountStore, private val scope: e0_2
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Each boolean becomes a new ToggleAction, dispatched on the scope given at construction.
        val result = ToggleAction(p1)
        store.dispatch(result, scope)
    }
}
