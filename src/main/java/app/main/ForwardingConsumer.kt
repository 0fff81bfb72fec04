/*
 * Wraps one handler for three callback interfaces; accept and test pass the handler and the value
 * to a helper chosen by kind.
 */
package app.main

import sdk.pendo.io.actions.ActivationManager
import sdk.pendo.io.actions.GuidesManager

class ForwardingConsumer(
    val kind: Int,
    val handler: Function1<Any?, Any?>,
) : m8.d_2<Any?>, sdk.pendo.io.r5.e_2<Any?>, sdk.pendo.io.r5.j_2<Any?> {
    override fun accept(event: Any?) {
        when (kind) {
            1 -> ActivationManager.c(handler, event)
            else -> sdk.pendo.io.g9.a_2.f(handler, event)
        }
    }

    override fun onComplete(task: m8.i_2<Any?>) {
        handler.invoke(task)
    }

    override fun test(data: Any?): Boolean {
        // Only kind 2 reaches GuidesManager here; kind 1, which accept routes to
        // ActivationManager, takes the else branch.
        return when (kind) {
            2 -> GuidesManager.c(handler, data)
            else -> sdk.pendo.io.t8.b_2.i(handler, data)
        }
    }
}
