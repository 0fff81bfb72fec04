package app.symptoms2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Span selector that gives a grid item a span of two.
object TwoCellSpan : Function1<LazyGridItemSpanScope, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        // Every item spans two cells, whatever the scope.
        return GridItemSpan(2)
    }
}
