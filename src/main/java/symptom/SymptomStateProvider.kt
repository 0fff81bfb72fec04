/*
 * Store for symptom intents that starts from an empty MviState and uses a SymptomIntentHandler
 * resolved from Koin as its reducer.
 */
package symptom

import app.history.HistoryState
import mvi.MviState
import mvi.MviStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope
import org.koin.core.annotation.KoinInternalApi
import mvi.Processor
import kotlin.LazyThreadSafetyMode

@OptIn(KoinInternalApi::class)
class SymptomStateProvider : MviStore<SymptomIntent, MviState<HistoryState>>() {

    /**
     * Resolved once on first use under a lock, from the component's own scope when it has one and
     * otherwise from Koin's root scope.
     */
    private val lazyState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val koin: Scope = when (val c: KoinComponent = this) {
            is KoinScopeComponent -> c.scope
            else -> c.getKoin().scopeRegistry.rootScope
        }
        koin.get<SymptomIntentHandler>()
    }

    override val initialState
        get() = MviState<HistoryState>()

    override val reducer: Processor<MviState<HistoryState>>
        get() = lazyState
}
