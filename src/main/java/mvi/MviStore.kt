package mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

abstract class MviStore<Intent, State> : KoinComponent where Intent : MviIntent, State : MviState<*> {
    /**
     * initialState() runs while the base class is constructed, before subclass properties are set,
     * so it must not read them.
     */
    private val state2: MutableStateFlow<State> = MutableStateFlow(initialState())

    val state: MutableStateFlow<State> get() = state2

    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private suspend fun reduce(intent: Intent, context: MviContext) {
        // Each event the processor emits is reduced into state in emission order.
        reducer().process(intent, context).collect(MviStoreCollector<Any?>(this as MviStore<MviIntent, MviState<*>>))
    }

    /**
     * Runs in the caller's scope, with Dispatchers.Main added to the context.
     */
    fun launchDispatch(
        intent: Intent,
        scope: CoroutineScope,
    ) = scope.launch(Dispatchers.Main) {
        reduce(intent, this)
    }

    fun dispatch(
        intent: Intent,
    ) {
        launchDispatch(intent, scope)
    }

    /**
     * Stores give the processor and the initial state either as functions or as properties: a
     * subclass overrides one of each pair, and the other reads it.
     */
    open fun reducer(): Processor<out State> = reducer
    open fun initialState(): State = initialState
    open val reducer: Processor<out State> get() = reducer()
    open val initialState: State get() = initialState()
}
