package app.symptoms2

// Content type selector that leaves the type unset.
object NullKeySelector : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        // Every item maps to null, so all rows share one content type.
        return null
    }
}
