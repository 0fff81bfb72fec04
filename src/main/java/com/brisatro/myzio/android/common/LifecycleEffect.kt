/*
 * Turns Android lifecycle events into Compose callbacks. LifecycleEffect registers an observer on
 * the current lifecycle owner and forwards every event, with a composition-bound coroutine scope,
 * to the latest callback. onLifecycleEvent narrows that stream to one chosen event type.
 */
package com.brisatro.myzio.android.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope

@Composable
fun onLifecycleEvent(targetEvent: Lifecycle.Event, onEvent: (coroutineScope: CoroutineScope) -> Unit) {
    // Remembered per targetEvent and onEvent, so the filtering lambda is rebuilt only when either
    // changes.
    val eventHandler = remember(targetEvent, onEvent) {
        { event: Lifecycle.Event, scope: CoroutineScope ->
            if (event == targetEvent) {
                onEvent(scope)
            }
        }
    }
    LifecycleEffect(onEvent = eventHandler)
}

@Composable
fun LifecycleEffect(onEvent: (event: Lifecycle.Event, coroutineScope: CoroutineScope) -> Unit) {
    // The observer reads the newest callback through this state, so a changed callback takes
    // effect without removing and re-adding the observer.
    val currentOnEvent by rememberUpdatedState(onEvent)
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentLifecycleOwner = rememberUpdatedState(lifecycleOwner)

    val coroutineScope = rememberCoroutineScope()

    // Keyed on the owner, so when the owner changes, onDispose removes the observer from the old
    // lifecycle before one is added to the new lifecycle.
    DisposableEffect(currentLifecycleOwner.value) {
        val lifecycle = currentLifecycleOwner.value.lifecycle

        val observer = LifecycleEventObserver { _, event ->
            currentOnEvent(event, coroutineScope)
        }

        lifecycle.addObserver(observer)

        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
