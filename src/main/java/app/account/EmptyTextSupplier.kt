/*
 * Supplies a new mutable state holding an empty string on every call.
 */
package app.account

import app.util.Helpers

object EmptyTextSupplier : Function0<Any> {
    override fun invoke(): Any {
        return Helpers.mutableStateOf("")
    }
}
