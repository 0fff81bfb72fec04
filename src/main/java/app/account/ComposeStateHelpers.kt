/*
 * Small composition helpers: one passes a value through two calls and wraps a separate value, one
 * resolves an instance from an injector and hands it to the composer, plus string-builder
 * shortcuts and a name lookup for layout state codes.
 */
package app.account

import app.input.o0_2
import inject.h_2
import androidx.compose.ui.platform.d3_2
import h1.j_2
import h1.p2_2
import n2.g_2.a_2.e
import yh.a_2

/**
 * The returned wrapper holds changed, not value; value and state only feed the two calls before
 * it.
 */
fun rememberValue(
    value: j_2,
    composer: d3_2,
    state: e,
    changed: j_2,
): p2_2<j_2> {
    o0_2.w0(value, composer, state)
    value.h()
    return p2_2(changed)
}

fun rememberService(
    service: Class<*>,
    serviceInjector: h_2,
    scope: Function0<*>,
    qualifier: a_2,
    composer: j_2,
): Any {
    // The lookup key combines the scope, the service's Kotlin class and the qualifier; the same
    // instance goes to the composer and back to the caller.
    val instance = serviceInjector.a(scope, service.kotlin, qualifier)
    composer.J0(instance)
    return instance
}

fun newStringBuilder(initial: String): StringBuilder = StringBuilder().append(initial)

fun concatStrings(prefix: String, suffix: String): StringBuilder = StringBuilder().append(prefix).append(suffix)

/**
 * Codes 1 through 5 map to names; any other code, including 0, yields the text "null", not a null
 * reference.
 */
fun measureStateName(state: Int): String = when (state) {
    1 -> "Measuring"
    2 -> "LookaheadMeasuring"
    3 -> "LayingOut"
    4 -> "LookaheadLayingOut"
    5 -> "Idle"
    else -> "null"
}
