/*
 * Calls a on the owner only when an owner is present, then passes the captured string to the
 * action in every case.
 */
package app.account

import androidx.compose.ui.platform.t2_2

class NullableActionInvoker(
    val owner: t2_2?,
    val action: Function1<String, Unit>,
    val value: String,
) : Function0<Unit> {
    override fun invoke(): Unit {
        owner?.a()
        action.invoke(value)
        return Unit
    }
}
