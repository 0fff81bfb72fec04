/*
 * Holds a composable lambda that draws a "Filled.Add" vector icon, and registers two more lambdas
 * that each show a "Log Symptom" button. Each lambda first checks its changed bits and
 * composer.s(), and skips through composer.x() when both allow. The icon is built from path
 * entries on the first run and stored in d1.a_2.a, so later runs reuse that one instance instead
 * of rebuilding it.
 */
package app.symptoms

import c1.c2_2
import h1.f0_2
import java.util.ArrayList
import y1.n0_2

object ComposableSingletons1 {
    val content: o1.a_2 = o1.b_2.c(-256328797, { composer: h1.i_2, changed: Int ->
        if ((changed and 11) == 2 && composer.s()) {
            composer.x()
        } else {
            f0_2.a_5
            // The icon is built once and cached.
            var addIcon: c2.c_2? = d1.a_2.a
            if (addIcon == null) {
                // The viewport is 24 by 24, so every coordinate in the path entries below falls
                // inside that square.
                val builder = c2.c_2.a_2("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                c2.n_2.a
                val fill = n0_2(y1.t_2.b)
                val path = ArrayList<Any>()
                // Entries are appended in order and the last one ends the path; reordering them
                // changes the drawn shape.
                path.add(c2.f.f_2(19.0f, 13.0f))
                path.add(c2.f.l_2(-6.0f))
                path.add(c2.f.r_2(6.0f))
                path.add(c2.f.l_2(-2.0f))
                path.add(c2.f.r_2(-6.0f))
                path.add(c2.f.d_2(5.0f))
                path.add(c2.f.r_2(-2.0f))
                path.add(c2.f.l_2(6.0f))
                path.add(c2.f.s_2(5.0f))
                path.add(c2.f.l_2(2.0f))
                path.add(c2.f.r_2(6.0f))
                path.add(c2.f.l_2(6.0f))
                path.add(c2.f.r_2(2.0f))
                path.add(c2.f.b_2.c)
                c2.c_2.a_2.c(builder, path, fill)
                addIcon = builder.d()
                // While this field stays set, the null check above skips the whole build.
                d1.a_2.a = addIcon
            }
            c2_2.b(addIcon, null, null, 0L, composer, 12)
        }
        Unit
    }, false)

    init {
        o1.b_2.c(2124727598, { composer: h1.i_2, changed: Int ->
            if ((changed and 11) == 2 && composer.s()) {
                composer.x()
            } else {
                f0_2.a_5
                // The two buttons differ only in the numeric arguments passed after the composer.
                ActionTextButton("Log Symptom", false, {}, composer, 390, 2)
            }
            Unit
        }, false)
        o1.b_2.c(-701173577, { composer: h1.i_2, changed: Int ->
            if ((changed and 11) == 2 && composer.s()) {
                composer.x()
            } else {
                f0_2.a_5
                ActionTextButton("Log Symptom", false, {}, composer, 438, 0)
            }
            Unit
        }, false)
    }
}
