/*
 * An immutable snapshot of a store: an optional model, a list of errors and a progress flag.
 */
package mvi

data class MviState<Model : Any>(
    val model: Model? = null,
    val error: List<MviError> = emptyList(),
    val inProgress: Boolean = false,
)
