/*
 * Suspending action that passes a_5.c() plus delta to a_5.d.
 */
package app.swiperefresh

class DispatchScrollDeltaContinuation(
    private val state: SwipeRefreshState,
    private val delta: Float,
) : suspend () -> Unit {

    override suspend fun invoke() {
        state.a_5.d(state.a_5.c() + delta)
    }
}
