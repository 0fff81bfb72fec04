package app.symptoms2

// Span selector that gives a grid item a span of two.
object TwoCellSpan : Function1<v0.b0_2, v0.c_2> {
    override fun invoke(scope: v0.b0_2): v0.c_2 {
        // Every item spans two cells, whatever the scope.
        return v0.c_2(2)
    }
}
