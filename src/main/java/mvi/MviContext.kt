package mvi

import kotlinx.coroutines.CoroutineScope

/**
 * The scope a store processes an intent in; processors hand it on to their repositories.
 */
typealias MviContext = CoroutineScope

typealias MviIntentContext = MviContext

typealias Context = MviContext

typealias Context2 = MviContext
