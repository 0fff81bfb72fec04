/*
 * Checks MviStore's dispatch order with a processor that emits Idle and then suspends on a
 * CompletableDeferred before emitting success. The test can therefore see the state between the
 * two events: first in progress, then after completing the deferred, the model with progress
 * cleared. Idling the main looper after each step lets the store's processing run.
 */
package mvi

import android.os.Looper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import reducer.reduce

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MviStoreTest {
    private object Load : MviIntent

    /** A store whose processor emits Idle, then Succeeded with the data once it is given. */
    private class Store(private val data: CompletableDeferred<String>) : MviStore<MviIntent, MviState<String>>() {
        /**
         * Empty state: no model, no errors, not in progress.
         */
        override fun initialState(): MviState<String> = MviState()

        override fun reducer(): Processor<MviState<String>> = object : Processor<MviState<String>> {
            // The flow suspends in `data.await()` after Idle, so the state stays in progress until
            // the test completes the deferred.
            override suspend fun process(intent: MviIntent, context: MviContext): Flow<Any?> = flow {
                emit(MviEvent.Idle)
                emit(MviEvent.success(data.await()))
            }

            override fun reduce(state: MviState<String>, event: MviEvent<*>): MviState<String> =
                state.reduce(event) { it as? String }
        }
    }

    @Test
    fun dispatchGoesInProgressThenSetsTheModel() {
        val data = CompletableDeferred<String>()
        val store = Store(data)

        store.dispatch(Load)
        // Runs the dispatch on the main looper up to the await; Idle has by then been reduced to
        // inProgress = true.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MviState<String>(inProgress = true), store.state.value)

        data.complete("model")
        shadowOf(Looper.getMainLooper()).idle()
        // Success sets the model "model", leaves the error list empty and clears inProgress.
        assertEquals(MviState("model", emptyList(), inProgress = false), store.state.value)
    }
}
