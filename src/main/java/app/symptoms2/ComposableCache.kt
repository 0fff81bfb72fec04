package app.symptoms2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each lambda is created once with a fixed key, so recompositions reuse the same instance.
 */
object ComposableCache {
    val confirmButtonsAlt: ComposableLambda = composableLambdaInstance(-1203207021, false, ConfirmButtonsAltLambda)
    val confirmButtons: ComposableLambda = composableLambdaInstance(-176183761, false, ConfirmButtonsLambda)
}
