/*
 * Draws one entry of the sections list, picked by index from sections. dividerSections is used
 * only for its last index, which decides whether a divider follows, and SectionListBuilder passes
 * the same list for both. The changed flags are widened into dirty before anything is read, and an
 * early return skips the whole body. On the drawing path, each composer.e call is later matched by
 * a composer.G, whatever the number of activities and whichever optional fields are null.
 */
package app.main

import androidx.compose.ui.platform.d3_2
import com.google.android.gms.internal.measurement.d6_2
import d8.n6_2
import app.dashboard.PlanWithActivities
import app.textfield.HighlightedText
import app.theme.AppTheme
import app.theme.LocalAppTheme
import com.brisatro.myzio.android.common.ActivityIcon

class SectionItemContent(
    private val sections: List<PlanWithActivities>,
    private val dividerSections: List<PlanWithActivities>
) : (u0.f, Int, h1.i_2, Int) -> Unit {

    override fun invoke(itemScope: u0.f, index: Int, composer: h1.i_2, changed: Int) {

        /*
         * Renders one section: its title if available, then a row per activity with
         * its icon and title, and a divider unless this is the last section.
         */

        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.I(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // The index bit is set here only when changed leaves the 0x70 bits clear: 32 if
        // composer.i(index) is true, otherwise 16. For example, changed = 0 with both checks false
        // gives dirty = 2 or 16 = 18.
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.i(index)) 32 else 16
        }
        // 146 is 128 + 16 + 2, all inside 0x2db, so the skip path needs bit 128 to come from
        // changed itself; dirty = 18 masks to 18 and always draws.
        if ((dirty and 0x2db) == 146 && composer.s()) {
            composer.x()
            // Returning here means none of the composer.e calls below run, so no matching G calls
            // are owed.
            return
        }
        // Throws IndexOutOfBoundsException for an index outside sections; SectionListBuilder sets
        // the item count to this same list's size.
        val section = sections[index]
        val sectionTitle = section.title
        composer.e(1798537936)
        // The e/G pair around this check runs even when the title is null, so the pairing is the
        // same in both cases.
        if (sectionTitle != null) {
            HighlightedText(
                a1.o0_2.z0(sectionTitle, composer),
                null,
                0L,
                null,
                0,
                0L,
                (composer.w(LocalAppTheme) as AppTheme).typography.body,
                0.0f,
                0,
                0,
                composer,
                0,
                958
            )
        }
        composer.G()
        val modifier = t1.f.a_2.f
        val sectionSpacing = 40f
        t7.a_2.b(t0.p1_2.h(modifier, sectionSpacing), composer, 6)
        composer.e(1798538125)

        // An empty activities list skips the loop, and the e call above still pairs with the G
        // after the loop.
        section.activities.forEachIndexed { activityIndex, activity ->

            /*
             * Row layout for one activity, aligned by the given vertical alignment.
             */
            val verticalAlignment = t1.a_2.a_3.j
            composer.e(693286680)
            val measurePolicy = t0.i1_2.a(t0.e_2.a, verticalAlignment, composer)
            composer.e(-1323940314)
            val density = composer.w(androidx.compose.ui.platform.h1_2.e_4) as l3.c_2
            val layoutDirection = composer.w(androidx.compose.ui.platform.h1_2.k_4) as l3.l_2
            val viewConfiguration = composer.w(androidx.compose.ui.platform.h1_2.p_3) as d3_2
            val nodeFactory = n2.g_2.a_2.b_4
            val rowContent = l2.t_2.a(modifier)
            if (composer.v() !is h1.d_2) {
                n6_2.z()
            }
            composer.r()
            if (composer.m()) {
                composer.J(nodeFactory)
            } else {
                composer.B()
            }
            composer.u()
            a1.o0_2.w0(composer, measurePolicy, n2.g_2.a_2.e_4)
            a1.o0_2.w0(composer, density, n2.g_2.a_2.d_4)
            a1.o0_2.w0(composer, layoutDirection, n2.g_2.a_2.f)
            rowContent.invoke(d6_2.c(composer, viewConfiguration, n2.g_2.a_2.g, composer), composer, 0)
            composer.e(2058660585)

            /*
             * Shows the activity's icon if it has one.
             */
            val icon = activity.icon
            composer.e(1585861857)
            if (icon != null) {
                ActivityIcon(icon, t0.p1_2.i(modifier, 80f), null, null, composer, 56, 6)
            }
            composer.G()

            t7.a_2.b(t0.p1_2.k(modifier, 24f), composer, 6)
            val activityTitle = activity.title

            /*
             * Shows the activity's title if it has one.
             */
            composer.e(1798538389)
            if (activityTitle != null) {
                val text = a1.o0_2.z0(activityTitle, composer)
                f1.p0_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    (composer.w(LocalAppTheme) as AppTheme).typography.body,
                    composer, 0, 0, 32766
                )
            }
            composer.G()

            /*
             * Closes the row's groups and node.
             */
            composer.G()
            composer.H()
            composer.G()
            composer.G()

            /*
             * Spacer between activities, except after the last one.
             */
            if (activityIndex < section.activities.lastIndex) {
                // With three activities lastIndex is 2, so this runs after rows 0 and 1 but not
                // after the last row.
                t7.a_2.b(t0.p1_2.h(modifier, sectionSpacing), composer, 6)
            }
        }

        /*
         * Renders a divider below every section except the last one.
         */
        composer.G()
        // With four sections lastIndex is 3, so indices 0 to 2 get a divider and index 3 does not.
        if (index < dividerSections.lastIndex) {
            f1.v_2.a(
                0.0f,
                6,
                6,
                0L,
                composer,
                n6_2.K(
                    modifier,
                    0.0f,
                    24f,
                    1
                )
            )
        }
    }
}
