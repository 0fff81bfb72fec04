/*
 * Writes each new text value into state, replacing the previous string entirely.
 */
package app.account2

class PasswordTextChangeHandler(val state: h1.n1_2<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        state.value = it
    }
}
