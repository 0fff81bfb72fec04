/*
 * Turns a state flow of Compose layout constraints into a flow of Coil sizes. Each collection
 * subscribes to the upstream flow through a new ConstraintsSizeCollector. That collector converts
 * each constraints value and hands it straight to the downstream collector.
 */
package app.painter

import androidx.compose.ui.unit.Constraints
import coil.size.Dimension
import coil.size.Size
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ConstraintsSizeFlow(private val upstream: MutableStateFlow<Constraints>): Flow<Size> {
    override suspend fun collect(collector: FlowCollector<Size>) {
        upstream.collect(ConstraintsSizeCollector(collector))
    }

    // Maps incoming constraints to a size and drops constraints with a zero max width or height
    class ConstraintsSizeCollector<T>(private val collector: FlowCollector<Size>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast holds because the only upstream here is a flow of Constraints.
            value as Constraints

            // Example: maxWidth 200 with an unbounded height gives Size(Pixels(200), Undefined),
            // while maxWidth 0 gives null and nothing is emitted.
            val dimension = when {
                value.maxWidth == 0 || value.maxHeight == 0 -> null
                else -> {
                    val width = when {
                        value.hasBoundedWidth -> Dimension.Pixels(value.maxWidth)
                        else                  -> Dimension.Undefined
                    }

                    val height = when {
                        value.hasBoundedHeight -> Dimension.Pixels(value.maxHeight)
                        else                   -> Dimension.Undefined
                    }

                    Size(width, height)
                }
            }

            if (dimension != null) collector.emit(dimension)
        }

    }

}
