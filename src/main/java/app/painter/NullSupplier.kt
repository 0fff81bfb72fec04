/*
 * A singleton function that returns null; its Nothing? result lets it fit any slot that takes a
 * function returning a nullable value.
 */
package app.painter

object NullSupplier : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
