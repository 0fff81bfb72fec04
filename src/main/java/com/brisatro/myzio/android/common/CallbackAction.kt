/*
 * Wraps a lambda in a function class whose invoke simply runs it.
 */
package com.brisatro.myzio.android.common

class CallbackAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
