/*
 * Holds history MVI state, starting empty, and resolves its HistoryIntentHandler from Koin lazily
 * on the first reducer() call, then reuses it.
 */
package app.history

import mvi.MviState
import mvi.MviStore
import mvi.Processor
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi

class HistoryStore2 : MviStore<HistoryIntent, MviState<HistoryState>>() {
    override fun initialState() = MviState<HistoryState>()
    override fun reducer(): Processor<MviState<HistoryState>> = scope2

    @OptIn(KoinInternalApi::class)
    private class HistoryStoreScopeProvider(private val scopeComponent: KoinComponent) : Function0<HistoryIntentHandler> {
        /**
         * A scoped component resolves from its own scope; any other component falls back to the
         * Koin root scope.
         */
        override fun invoke() = (if (scopeComponent is KoinScopeComponent) scopeComponent.scope else scopeComponent.getKoin().scopeRegistry.rootScope).get<HistoryIntentHandler>()
    }

    private val scope2 by lazy(HistoryStoreScopeProvider(this))
}
