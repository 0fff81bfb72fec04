package app.main

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.di.AppSettings as PreferenceKey
import app.di.SymptomPromptChecker
import api.EventType as EntryType
import app.history.HistoryRow as HistoryEntry
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.get
import java.time.Clock

/** What MainScreen lays over the home shell: the in-app review prompt. */
@Composable
fun MainScreenOverlay() = AppReviewPrompt()

@Composable
fun AppReviewPrompt(checker: SymptomPromptChecker? = null) {
    var promptChecker = checker
    if (promptChecker == null) {
        // Default argument: resolve the checker from the root Koin scope.
        // Without a started Koin application the default checker cannot be resolved, and this
        // throws IllegalStateException.
        promptChecker = get<SymptomPromptChecker>()
    }
    val activity = LocalContext.current as Activity
    val reviewManager = remember {
        val applicationContext = activity.applicationContext
        // Falls back to the activity when it has no application context.
        val context = applicationContext ?: activity
        ReviewManagerFactory.create(context)
    }
    val reviewInfoState = remember { mutableStateOf<ReviewInfo?>(null) }
    val reviewFlow = remember(reviewManager) { reviewManager.requestReviewFlow() }
    val rememberedListener = remember(reviewInfoState) {
        ReviewInfoResultHandler(reviewInfoState)
    }
    remember(reviewFlow) { reviewFlow.addOnCompleteListener { rememberedListener(it) } }
    val reviewInfo = reviewInfoState.value
    val resolvedChecker = promptChecker
    // historyCount stays 0 unless needsPrompt() is true, so both conditions below require
    // needsPrompt(). Example: three symptom logs trigger a prompt, and so do zero logs with a
    // usage count of at least 20 (0x14).
    val promptEffect: suspend CoroutineScope.() -> Unit = {
        val checker = resolvedChecker!!
        val historyCount = if (checker.needsPrompt()) {
            @Suppress("UNCHECKED_CAST")
            val entries = checker.historyCache.loadAll(null) as Iterable<HistoryEntry>
            entries.count { it.type == EntryType.SYMPTOM_LOG }
        } else {
            0x00000000
        }
        val store = checker.preferences
        // The usage count is the seconds of the training video watched (AppReviewVideoDuration).
        if ((historyCount >= 0x00000002) || (checker.needsPrompt() && (store.getInt(PreferenceKey.AppReviewVideoDuration) >= 0x00000014))) {
            // Nothing is shown or recorded until review info has arrived. The count and
            // timestamp update only after the review flow is launched.
            if (reviewInfo != null) {
                reviewManager.launchReviewFlow(activity, reviewInfo)
                val countKey = PreferenceKey.AppReviewCount
                store.putInt(countKey, store.getInt(countKey) + 0x00000001)
                val instant = Clock.systemUTC().instant()
                // Stored as whole seconds since the epoch, taken from a UTC clock.
                val epochSecond = instant.epochSecond
                store.putLong(PreferenceKey.AppReviewTime, epochSecond)
            }
        }
    }
    LaunchedEffect(reviewInfo, block = promptEffect)
}
