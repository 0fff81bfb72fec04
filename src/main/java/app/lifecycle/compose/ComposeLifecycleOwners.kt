package app.lifecycle.compose

import android.view.View

import androidx.compose.ui.platform.p0_2
import androidx.lifecycle.k0_2

import composition.GroupComposer
import composition.Locals
import composition.ProvidableLocal

/**
 * Static local that defaults to null, so an owner exists only where a caller provides one.
 */
val LifecycleOwnerLocal: ProvidableLocal<k0_2?> =
    Locals.staticLocalOf(NullLifecycleOwnerProvider)

// Falls back to the owner attached to the current view when none is provided.
fun currentLifecycleOwner(composer: GroupComposer): k0_2 {
    // Start and end group must stay paired around the lookup.
    composer.startGroup(-584162872)
    val owner = composer.consume(LifecycleOwnerLocal) ?: androidx.lifecycle.m0.a(composer.consume(p0_2.f_3) as View)
    composer.endGroup()
    return owner
}
