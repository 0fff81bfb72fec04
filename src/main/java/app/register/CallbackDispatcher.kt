/*
 * Adapts one callback to two listener interfaces. accept routes the value by kind, where kinds 1,
 * 2 and 3 each have their own helper and any other kind uses the last one. onSuccess calls the
 * callback directly.
 */
package app.register

import sdk.pendo.io.actions.ActivationManager

class CallbackDispatcher(
    private val kind: Int,
    private val callback: (Any?) -> Unit,
) : m8.f<Any?>, sdk.pendo.io.r5.e_2<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            1 -> ActivationManager.b(callback, t)
            2 -> sdk.pendo.io.g9.a_2.h(callback, t)
            3 -> sdk.pendo.io.l8.d_2.c(callback, t)
            else -> sdk.pendo.io.t8.b_2.j(callback, t)
        }
    }

    override fun onSuccess(t: Any?) = callback(t)
}
