/*
 * A singleton () -> Unit callback whose invoke does nothing.
 */
package app.symptoms2

object EmptyUnitLambda : Function0<Unit> {
    override fun invoke() {
    }
}
