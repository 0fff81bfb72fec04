package app.register

import api.FlowStep
import app.dashboard.DashboardAvailable
import app.dashboard.DashboardStore
import app.dashboard.DefaultAction
import app.screens.ScreenKey
import app.state.StoreSnapshot
import com.brisatro.myzio.android.common.ScreenTracking
import com.brisatro.myzio.android.common.VideoScreen
import h1.i_2

/**
 * Resolves the apply-monitor video from the current dashboard state
 * and delegates to [VideoScreen.Content].
 */
internal fun ApplyMonitorScreen(
    modifier: t1.f?,
    store: DashboardStore?,
    onPlayVideo: (String) -> Unit,
    onClose: () -> Unit,
    extra: String?,
    composer: i_2,
    changed: Int,
    defaults: Int,
) {
    var dirty = changed
    val composerImpl = composer.p(-1717795842)
    val modifierDefault = defaults and 1
    var screenModifier = modifier
    // Each parameter owns a flag group in dirty: modifier 0xe, store 0x70, onPlayVideo 0x380,
    // onClose 0x1c00, extra 0xe000. Bit 0 stays a force flag.
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.I(modifier)) 4 else 2) or changed
    }
    val storeDefault = defaults and 2
    if (storeDefault != 0) {
        dirty = dirty or 0x10
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.l(onPlayVideo)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.l(onClose)) 2048 else 1024)
    }
    val extraDefault = defaults and 0x10
    var screenExtra = extra
    if (extraDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.I(extra)) 16384 else 8192)
    }
    var screenStore: DashboardStore?
    if (storeDefault == 2 && (0xb6db and dirty) == 9362 && composerImpl.s()) {
        composerImpl.x()
        screenStore = store
    } else {
        composerImpl.w0()
        // When bit 0 of changed is set and b0 returns false, defaults are not recomputed and the
        // passed store is kept.
        if ((changed and 1) != 0 && !composerImpl.b0()) {
            composerImpl.x()
            if (storeDefault != 0) {
                // The store's flag bits are cleared because the store is not forwarded to
                // VideoScreen.
                dirty = dirty and 0x70.inv()
            }
            screenStore = store
        } else {
            if (modifierDefault != 0) {
                screenModifier = t1.f.a_2.f
            }
            if (storeDefault != 0) {
                // Resolve the store from the global Koin container and remember it
                composerImpl.e(-909571169)
                // This fails fast instead of continuing with no store to read state from.
                val koin = g2.c_2.w0
                    ?: throw IllegalStateException("KoinApplication has not been started")
                val scope = koin.a.b
                composerImpl.e(-3686552)
                val invalid = composerImpl.I(null) or composerImpl.I(null)
                val cached = composerImpl.e0()
                val resolved =
                    if (invalid || cached == i_2.a_2.a) {
                        mc.a_2.b(DashboardStore::class.java, scope, null, null, composerImpl)
                    } else {
                        cached
                    }
                composerImpl.U(false)
                composerImpl.U(false)
                screenStore = resolved as DashboardStore
                dirty = dirty and 0x70.inv()
            } else {
                screenStore = store
            }
            if (extraDefault != 0) {
                screenExtra = null
            }
        }
        composerImpl.V()
        ScreenTracking.Track(ScreenKey.ApplyMonitor, null, composerImpl, 8, 2)
        val launchStore = screenStore
        // The store is non-null here because every branch above assigns it.
        h1.x0_2.e(true, { launchStore!!.launchDispatch(DefaultAction, this) }, composerImpl)
        val state = d8.n6_2.v(screenStore!!.state, composerImpl).value as StoreSnapshot
        val available = state.content as? DashboardAvailable
        // The first card in any apply step supplies the video, so the order of heroCards decides
        // which card wins.
        val applyVideo =
            available
                ?.heroCards
                ?.firstOrNull { packageCard ->
                    packageCard.step == FlowStep.REGISTER_APPLY ||
                        packageCard.step == FlowStep.APPLY_XT ||
                        packageCard.step == FlowStep.APPLY_AT ||
                        packageCard.step == FlowStep.APPLY_SHASTA_XT
                }?.video

        // Nothing renders unless the state is DashboardAvailable with a matching card that has a
        // video. Flag bits for the modifier shift from 0xe to 0x70, 8 fills the config slot, and
        // the other groups keep their positions.
        applyVideo?.let { config ->
            VideoScreen.Content(
                config,
                screenModifier,
                onPlayVideo,
                onClose,
                screenExtra,
                composerImpl,
                ((dirty shl 3) and 0x70) or 8 or (dirty and 0x380) or (dirty and 0x1c00) or (dirty and 0xe000),
                0,
            )
        }
    }
    val restartScope = composerImpl.X()
    if (restartScope != null) {
        val finalModifier = screenModifier
        val finalStore = screenStore
        val finalExtra = screenExtra
        // Recomposition replays with the values resolved here and sets bit 0 of changed before L0.
        restartScope.d = { nextComposer: i_2, _: Int ->
            ApplyMonitorScreen(
                finalModifier,
                finalStore,
                onPlayVideo,
                onClose,
                finalExtra,
                nextComposer,
                a1.o0_2.L0(changed or 1),
                defaults,
            )
        }
    }
}
