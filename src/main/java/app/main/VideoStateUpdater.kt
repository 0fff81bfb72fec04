package app.main

import androidx.compose.runtime.MutableState
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

class ReviewInfoResultHandler(private val state: MutableState<ReviewInfo?>) : (Task<ReviewInfo>) -> Unit  {
    override fun invoke(result: Task<ReviewInfo>) {
        // Only a result for which isSuccessful is true replaces the state; otherwise the previous
        // value stays.
        if(result.isSuccessful) {
            state.value = result.result
        }
    }
}
