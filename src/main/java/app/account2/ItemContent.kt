/*
 * ItemContent is a three-argument function that draws a profile's initials inside a styled layout
 * node. On each call it either does the drawing work or, when the flags and composer.s() allow
 * skipping, only calls composer.x(). The drawing path takes the secondary5 colour from ZioColors
 * to build the modifier. It then runs a fixed sequence of composer calls to set up the node, and
 * emits StyledText with the initials taken from itemState.
 */
package app.account2

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import app.profile.BaseProfile
import app.profile.ProfileAvailable
import mvi.MviState
import app.symptoms.StyledText
import app.theme.ZioColors
import app.theme.ZioTheme
import com.google.android.gms.internal.measurement.d6_2
import d8.n6_2

class ItemContent(val itemState: h1.b3_2<MviState<BaseProfile>>) : Function3<u0.f, h1.i_2, Int, Unit> {
    override fun invoke(lazyItemScope: u0.f, composer: h1.i_2, flags: Int) {
        // Drawing is skipped only when flags and 0x51 equals 16 and composer.s() is true. For
        // example, flags 0x10 gives 0x10, so x() runs if s() is true, while flags 0x11 gives 0x11
        // and always draws.
        if (!((flags and 0x51) == 16 && composer.s())) {
            val vShade2 = (composer.w(ZioTheme.LocalColors) as ZioColors).secondary5
            val finalModifier = t0.p1_2.h(t0.p1_2.g(n6_2.n(t1.f.a_2.f, vShade2, y1.f0_2.a)), 148)

            // Box layout node holding the initials
            val alignment = t1.a_2.a_3.e
            composer.e(733328855)
            val boxMeasurePolicy = t0.j_2.c(alignment, false, composer)
            composer.e(-1323940314)

            val localDensity = composer.w(LocalDensity) as l3.c_2
            val localLayoutDirection = composer.w(LocalLayoutDirection) as l3.l_2
            val localConfig = composer.w(LocalViewConfiguration) as ViewConfiguration

            val layoutNodeFactory = n2.g_2.a_2.b_4
            val layoutFactory = l2.t_2.a(finalModifier)

            // The body needs composer.v() to be an h1.d_2; any other value runs n6_2.z() and ends
            // the call with a NullPointerException.
            val isValidComposerCall = composer.v() is h1.d_2
            if (!isValidComposerCall) {
                n6_2.z()
                throw NullPointerException()
            }

            // The node is set up between r() and u(): J receives layoutNodeFactory when m() is
            // true, otherwise B() is called.
            composer.r()
            if (composer.m()) {
                composer.J(layoutNodeFactory)
            } else {
                composer.B()
            }
            composer.u()

            a1.o0_2.w0(composer, boxMeasurePolicy, n2.g_2.a_2.e_4)
            a1.o0_2.w0(composer, localDensity, n2.g_2.a_2.d_4)
            a1.o0_2.w0(composer, localLayoutDirection, n2.g_2.a_2.f)

            val placeableFactory = d6_2.c(composer, localConfig, n2.g_2.a_2.g, composer)

            c1.c_2.f(0, layoutFactory, placeableFactory, composer, 2058660585)

            // Only a ProfileAvailable state yields initials; any other state leaves the text
            // empty.
            val valueType = itemState.value.state
            val profileProfile = if (valueType is ProfileAvailable) valueType as BaseProfile else null
            StyledText(profileProfile?.getInitials() ?: "", null, 0L, 88, t7.a_2.v(40), composer, 27648, 6)

            // This return comes after a0.i_2.g, so composer.x() runs only on the skipped path.
            a0.i_2.g(composer)
            return
        }
        composer.x()
    }
}
