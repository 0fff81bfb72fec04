package app.main

import android.app.Activity
import app.domain.PreferenceKey
import app.di.SymptomPromptChecker
import app.entries.EntryType
import app.history.HistoryEntry
import java.time.Clock

fun AppReviewPrompt(checker: SymptomPromptChecker?, composer: h1.i_2, changed: Int, defaults: Int) {
    var promptChecker = checker
    val restartComposer = composer.p(178974637)
    val defaultChecker = defaults and 1
    // Skipping is only possible when bit 1 of defaults marks the checker as defaulted. In that
    // case changed is treated as having bit 0x2 set.
    if (defaultChecker == 1 && ((if (defaultChecker != 0) changed or 2 else changed) and 0xb) == 2 && restartComposer.s()) {
        restartComposer.x()
    } else {
        restartComposer.w0()
        val empty = h1.i_2.a_2.a
        if ((changed and 1) != 0 && !restartComposer.b0()) {
            restartComposer.x()
        } else if (defaultChecker != 0) {
            // Default argument: resolve the checker from the root Koin scope.
            restartComposer.e(-909571169)
            // Without a started Koin application the default checker cannot be resolved, and this
            // throws IllegalStateException.
            val koinApplication = g2.c_2.w0
                ?: throw IllegalStateException("KoinApplication has not been started")
            val rootScope = koinApplication.a.b
            restartComposer.e(-3686552)
            val invalid = restartComposer.I(null) or restartComposer.I(null)
            val cached = restartComposer.e0()
            val resolved = if (invalid || cached == empty) {
                mc.a_2.b(SymptomPromptChecker::class.java, rootScope, null, null, restartComposer)
            } else {
                cached
            }
            restartComposer.U(false)
            restartComposer.U(false)
            promptChecker = resolved as SymptomPromptChecker
        }
        restartComposer.V()
        val activity = restartComposer.w(androidx.compose.ui.platform.p0_2.b_4) as Activity
        restartComposer.e(-492369756)
        var rememberedManager = restartComposer.e0()
        if (rememberedManager == empty) {
            val applicationContext = activity.applicationContext
            // Falls back to the activity when it has no application context.
            val context = applicationContext ?: activity
            val manager = v9.g_2(v9.j_2(context))
            restartComposer.J0(manager)
            rememberedManager = manager
        }
        restartComposer.U(false)
        val reviewManager = rememberedManager as v9.c_2
        restartComposer.e(-574687271)
        restartComposer.e(-492369756)
        var rememberedState = restartComposer.e0()
        if (rememberedState == empty) {
            rememberedState = d8.n6_2.C(null)
            restartComposer.J0(rememberedState)
        }
        restartComposer.U(false)
        @Suppress("UNCHECKED_CAST")
        val reviewInfoState = rememberedState as h1.n1_2<v9.b_2?>
        val reviewFlow = reviewManager.b()
        restartComposer.e(1157296644)
        val stateChanged = restartComposer.I(reviewInfoState)
        var rememberedListener = restartComposer.e0()
        if (stateChanged || rememberedListener == empty) {
            rememberedListener = ReviewInfoResultHandler(reviewInfoState)
            restartComposer.J0(rememberedListener)
        }
        restartComposer.U(false)
        @Suppress("UNCHECKED_CAST")
        reviewFlow.n(ForwardingConsumer(0, rememberedListener as Function1<Any?, Any?>))
        val reviewInfo = reviewInfoState.value
        restartComposer.U(false)
        // If the checker is null and the default flag is clear, the effect throws at the !! below.
        val resolvedChecker = promptChecker
        // historyCount stays 0 unless needsPrompt() is true, so both conditions below require
        // needsPrompt(). Example: three symptom logs trigger a prompt, and so do zero logs with a
        // usage count of at least 20 (0x14).
        val promptEffect: suspend fg.e0_2.() -> Unit = {
            val checker = resolvedChecker!!
            val historyCount = if (checker.needsPrompt()) {
                @Suppress("UNCHECKED_CAST")
                val entries = checker.historyCache.c(null) as Iterable<HistoryEntry>
                entries.count { it.type == EntryType.SYMPTOM_LOG }
            } else {
                0x00000000
            }
            val store = checker.preferences
            if ((historyCount >= 0x00000002) || (checker.needsPrompt() && (store.getInt(PreferenceKey.USAGE_COUNT) >= 0x00000014))) {
                // Nothing is shown or recorded until review info has arrived. The count and
                // timestamp update only after reviewManager.a is called.
                if (reviewInfo != null) {
                    reviewManager.a(activity, reviewInfo)
                    val countKey = PreferenceKey.REVIEW_PROMPT_COUNT
                    store.putInt(countKey, store.getInt(countKey) + 0x00000001)
                    val instant = Clock.systemUTC().instant()
                    // Stored as whole seconds since the epoch, taken from a UTC clock.
                    val epochSecond = qg.d_2(instant).f.epochSecond
                    store.putLong(PreferenceKey.LAST_REVIEW_PROMPT_TIME, epochSecond)
                }
            }
        }
        h1.x0_2.e(reviewInfo, promptEffect, restartComposer)
    }
    // The restart lambda reuses the resolved checker, sets bit 1 of changed and keeps defaults
    // unchanged.
    val restartScope = restartComposer.X()
    if (restartScope != null) {
        val restartChecker = promptChecker
        restartScope.d = { nextComposer: h1.i_2, _: Int ->
            AppReviewPrompt(restartChecker, nextComposer, a1.o0_2.L0(changed or 1), defaults)
        }
    }
}
