/*
 * A function object that calls o on the held controller when invoked.
 */
package app.account2

class DismissAction(val controller: f5.k_2): () -> Unit {
    override fun invoke() {
        controller.o()
    }
}
