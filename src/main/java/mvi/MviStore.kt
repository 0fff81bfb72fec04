package mvi

import app.data.u9_2

import fg.s0_2

import kotlinx.coroutines.CoroutineScope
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

    private val scope: CoroutineScope = CoroutineScope(u9_2.n() + s0_2.a)

    private suspend fun reduce(intent: Intent) {
        // Each event the processor emits is reduced into state in emission order.
        reducer().process(intent).collect(MviStoreCollector<Any?>(this as MviStore<MviIntent, MviState<*>>))
    }

    /**
     * Runs in the caller's scope, with s0_2.a added to the context.
     */
    fun launchDispatch(
        intent: Intent,
        scope: CoroutineScope,
    ) = scope.launch(s0_2.a) {
        reduce(intent)
    }

    fun dispatch(
        intent: Intent,
    ) {
        launchDispatch(intent, scope)
    }

    abstract fun reducer(): Processor<State>
    abstract fun initialState(): State
}
