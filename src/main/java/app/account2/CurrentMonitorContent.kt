package app.account2

import account.MonitorDetails
import app.components.ActionIcon
import app.events.ClickEvent
import app.theme.AppTypography
import app.theme.LocalAppTypography
import c1.h6_2
import com.google.android.gms.internal.measurement.d6_2
import com.brisatro.myzio.android.R
import d8.n6_2

/**
 * A row with the current-monitor header and, for editable monitors, an edit icon.
 * ViewMonitorScreen follows for the same state, which may be null.
 */
class CurrentMonitorContent(
    private val state: MonitorDetails?,
    private val onEdit: Function1<ClickEvent, Unit>,
) : Function3<u0.f, h1.i_2, Int, Unit> {
    override fun invoke(itemScope: u0.f, composer: h1.i_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.x()
        } else {
            val rowModifier = t0.p1_2.g(t1.f.a_2.f)
            val arrangement = t0.e_2.g
            val alignment = t1.a_2.a_3.j
            composer.e(693286680)
            val measurePolicy = t0.i1_2.a(arrangement, alignment, composer)
            composer.e(-1323940314)
            val density = composer.w(androidx.compose.ui.platform.h1_2.e_4) as l3.c_2
            val layoutDirection = composer.w(androidx.compose.ui.platform.h1_2.k_4) as l3.l_2
            val viewConfiguration =
                composer.w(androidx.compose.ui.platform.h1_2.p_3) as androidx.compose.ui.platform.d3_2
            val nodeFactory = n2.g_2.a_2.b_4
            val materializer = l2.t_2.a(rowModifier)
            // Any other applier type makes n6_2.z() run and the call then throw, so no node is
            // emitted.
            if (composer.v() !is h1.d_2) {
                n6_2.z()
                throw NullPointerException()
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
            // The trailing -2055515805 also opens the group that the G() right after the header
            // lookup closes.
            androidx.activity.f.f(
                0,
                materializer,
                d6_2.c(composer, viewConfiguration, n2.g_2.a_2.g, composer),
                composer,
                2058660585,
                -2055515805,
            )
            val header = t7.a_2.I(R.string.my_monitor_header_current, composer)
            composer.G()
            h6_2.b(
                header, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.w(LocalAppTypography) as AppTypography).material.e, composer, 0, 0, 65534,
            )
            // The optional icon sits in its own group 2037281524, so the group layout stays the
            // same whether or not it is emitted.
            composer.e(2037281524)
            val details = state
            // The edit button only shows for monitors that can be edited
            if (details != null && details.isEditable) {
                ActionIcon.Content(ActionIcon.Type.Edit, null, 0L, false, EditClickLambda(details, onEdit), composer, 0, 7)
            }
            // These closes unwind the groups opened above in reverse order, and their count must
            // match those opens.
            composer.G()
            composer.G()
            composer.H()
            composer.G()
            composer.G()
            // Runs after the row is closed, and also when state is null.
            ViewMonitorScreen(details, composer, 8)
        }
    }
}
