package app.account2

// Does nothing when invoked
object EmptyAction : () -> Unit {
    /**
     * Used where a non-null callback is required but a tap should do nothing.
     */
    override fun invoke() {
    }
}
