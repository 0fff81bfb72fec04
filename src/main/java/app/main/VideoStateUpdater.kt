package app.main

import androidx.compose.runtime.MutableState

class VideoStateUpdater(private val state: MutableState<v9.b_2>) : (m8.i_2<v9.b_2>) -> Unit  {
    override fun invoke(result: m8.i_2<v9.b_2>) {
        // Only a result for which k() is true replaces the state; otherwise the previous value
        // stays.
        if(result.k()) {
            state.value = result.g()
        }
    }
}
