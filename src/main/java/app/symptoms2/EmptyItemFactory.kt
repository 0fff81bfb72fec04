/*
 * Gives every grid item it is applied to a span of two, the same value DefaultItemFactory returns,
 * and ignores the scope.
 */
package app.symptoms2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object EmptyItemFactory : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(2)
    }
}
