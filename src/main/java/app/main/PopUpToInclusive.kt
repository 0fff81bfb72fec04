package app.main

/**
 * Pop-up-to configuration that sets the builder's flag to true.
 */
object PopUpToInclusive : (f5.j0_2) -> Unit {

    override fun invoke(popUp: f5.j0_2) {
        // NavigateWithPopUp copies this flag into its options' g field.
        popUp.b = true
    }
}
