/*
 * Holds one shared composable lambda under a fixed key; it skips through composer.x() when its
 * changed bits and composer.s() allow, and otherwise only reads f0_2.a_5.
 */
package app.symptoms

import h1.f0_2
import t0.k1_2

object ComposableSingletons0 {
    val content: o1.a_2 = o1.b_2.c(1308670937, { _: k1_2, composer: h1.i_2, changed: Int ->
        if ((changed and 81) == 16 && composer.s()) {
            composer.x()
        } else {
            f0_2.a_5
        }
        Unit
    }, false)
}
