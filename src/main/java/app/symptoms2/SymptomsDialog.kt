package app.symptoms2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import com.google.android.gms.internal.measurement.d6_2
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.AnalyticsTracking
import composeutil.ComposeHelpers
import dialog.FullScreenDialog
import groups.GroupEnds
import icons.AppIcon
import layouts.NodeEnds
import layouts.NodeSetup
import modifiers.ModifierHelpers
import nodes.NodeUpdates
import screens.Screen
import symptom.LayoutCalls
import symptom.SymptomItem
import text.BodyText
import text.HeadingText
import theme.AppFontFamily
import theme.LocalAppColors
import theme.LocalAppSpacing
import theme.LocalAppTypography
import uiutil.UiHelpers

/**
 * Full-screen symptoms dialog with a title, a close button and a lazy list. Visibility follows
 * showDialog, and the close button sets it to false.
 */
fun SymptomsDialog(
    showDialog: MutableState<Boolean>,
    symptoms: List<SymptomItem>,
    composer: Composer,
    changed: Int
) {
    var modifier = composer
    modifier = modifier.startRestartGroup(1_658_938_597)

    // Screen tracking runs only while the dialog is shown. Its own group keeps later slots aligned
    // when it toggles.
    modifier.startReplaceableGroup(1_859_579_393)
    if (showDialog.value) {
        AnalyticsTracking(Screen.SymptomsInfo, null, modifier, 8, 2)
    }
    modifier.endReplaceableGroup()

    FullScreenDialog(
        showDialog,
        null,
        null,
        o1.b_2.b(modifier, -438_579_137) { composerInner: Composer, i: Int ->
            if ((i and 0x0B) == 2 && composerInner.skipping) {
                composerInner.skipToGroupEnd()
            } else {
                // Horizontal padding comes from theme spacing, plus bottom spacing. Masks 2 and 7
                // leave the other sides at their defaults.
                val columnModifier = ModifierHelpers.paddingSides(
                    ModifierHelpers.paddingSymmetric(
                        Modifier,
                        composerInner.consume(LocalAppSpacing).contentPadding,
                        0.0f,
                        2
                    ),
                    0.0f,
                    0.0f,
                    0.0f,
                    composerInner.consume(LocalAppSpacing).bottomPadding,
                    7
                )
                // Opens the column. Every start here must be matched by an end in reverse order. A
                // missing or reordered end misaligns the slot table.
                composerInner.startReplaceableGroup(-483_455_358)
                val columnPolicy = t0.r_2.a(t0.e_2.c, t1.a_2.a_3.k, composerInner)
                composerInner.startReplaceableGroup(-1_323_940_314)
                val density = composerInner.consume(LocalDensity)
                val layoutDirection = composerInner.consume(LocalLayoutDirection)
                val viewConfiguration = composerInner.consume(LocalViewConfiguration)
                val columnContent = l2.t_2.a(columnModifier)
                // Creating a layout node requires the expected applier.
                if (composerInner.applier !is Applier<*>) {
                    ModifierHelpers.invalidApplier()
                }
                composerInner.startReusableNode()
                // A node is created on first composition and reused afterwards.
                if (composerInner.inserting) {
                    composerInner.createNode(ComposeUiNode.Constructor)
                } else {
                    composerInner.useNode()
                }
                composerInner.disableReusing()
                // Measure policy, density and direction are set before the content runs, so
                // children measure with current values.
                ComposeHelpers.update(composerInner, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeHelpers.update(composerInner, density, ComposeUiNode.SetDensity)
                ComposeHelpers.update(composerInner, layoutDirection, ComposeUiNode.SetLayoutDirection)
                columnContent.invoke(
                    d6_2.c(composerInner, viewConfiguration, ComposeUiNode.SetViewConfiguration, composerInner),
                    composerInner,
                    0
                )
                composerInner.startReplaceableGroup(2_058_660_585)

                // Title row with the close button aligned to the top end.
                val boxModifier = t0.p1_2.g(Modifier)
                // Opens the title box. Its groups and node are closed just before the spacer.
                composerInner.startReplaceableGroup(733_328_855)
                // The close button is aligned separately, so the box alignment applies only to the
                // title.
                val boxPolicy = t0.j_2.c(t1.a_2.a_3.a, false, composerInner)
                composerInner.startReplaceableGroup(-1_323_940_314)
                val boxDensity = composerInner.consume(LocalDensity)
                val boxLayoutDirection = composerInner.consume(LocalLayoutDirection)
                val boxViewConfiguration = composerInner.consume(LocalViewConfiguration)
                val boxContent = l2.t_2.a(boxModifier)
                if (composerInner.applier !is Applier<*>) {
                    ModifierHelpers.invalidApplier()
                }
                composerInner.startReusableNode()
                if (composerInner.inserting) {
                    composerInner.createNode(ComposeUiNode.Constructor)
                } else {
                    composerInner.useNode()
                }
                androidx.activity.f.f(
                    0,
                    boxContent,
                    NodeSetup.applyAll(
                        composerInner,
                        composerInner,
                        boxPolicy,
                        ComposeUiNode.SetMeasurePolicy,
                        composerInner,
                        boxDensity,
                        ComposeUiNode.SetDensity,
                        composerInner,
                        boxLayoutDirection,
                        ComposeUiNode.SetLayoutDirection,
                        composerInner,
                        boxViewConfiguration,
                        ComposeUiNode.SetViewConfiguration,
                        composerInner
                    ),
                    composerInner,
                    2_058_660_585,
                    -2_055_515_805
                )
                // The title string is resolved inside this group, before it closes.
                val titleText = UiHelpers.stringResource(R.string.symptoms_info_card_title, composerInner)
                composerInner.endReplaceableGroup()
                // Only the top value takes effect; mask 13 leaves the rest at defaults. The title
                // sits 28 down, the close button 8.
                val titleModifier = ModifierHelpers.paddingSides(t0.p1_2.g(Modifier), 0.0f, 28.0f, 0.0f, 0.0f, 13)
                val titleStyle = composerInner.consume(LocalAppTypography).styles.headline
                HeadingText(
                    titleText,
                    titleModifier,
                    titleStyle,
                    0L,
                    composerInner,
                    48,
                    8
                )

                val dismissModifier = ModifierHelpers.paddingSides(
                    t0.i_2(t1.a_2.a_3.c, false),
                    0.0f,
                    8.0f,
                    0.0f,
                    0.0f,
                    13
                )
                // Reuses the dismiss action while the dialog state stays the same.
                composerInner.startReplaceableGroup(1_157_296_644)
                // The dismiss action is rebuilt only when showDialog changes or nothing is stored
                // yet. This gives the button a stable callback across recompositions.
                val stateChanged = composerInner.changed(showDialog)
                var dismissAction = composerInner.rememberedValue()
                if (stateChanged || dismissAction == Composer.Empty) {
                    dismissAction = SymptomsDismissAction(showDialog)
                    composerInner.updateRememberedValue(dismissAction)
                }
                composerInner.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                AppIcon.IconButton(
                    AppIcon.Type.Close,
                    dismissModifier,
                    0L,
                    false,
                    dismissAction as () -> Unit,
                    composerInner,
                    0,
                    6
                )
                // These close, in reverse order, the box content group, the box node and the two
                // groups opened for the box.
                composerInner.endReplaceableGroup()
                composerInner.endNode()
                composerInner.endReplaceableGroup()
                composerInner.endReplaceableGroup()

                // The gap between the title row and the list equals the theme content padding.
                UiHelpers.Spacer(
                    t0.p1_2.h(Modifier, composerInner.consume(LocalAppSpacing).contentPadding),
                    composerInner,
                    0
                )

                // Horizontal inset 8 comes from mask 2 on the vertical side. The rows come from
                // SymptomListBuilder.
                LazyColumn(
                    ModifierHelpers.paddingSymmetric(Modifier, 8.0f, 0.0f, 2),
                    null,
                    null,
                    false,
                    t0.e_2.g(20.0f),
                    null,
                    null,
                    false,
                    SymptomListBuilder(symptoms),
                    composerInner,
                    24_582,
                    238
                )
                // Closes the column opened at the top of the body.
                NodeEnds.closeLayout(composerInner)
            }
        },
        modifier,
        changed and 0x0E or 0x0C00,
        6
    )

    // On recomposition this function runs again with the same arguments. The low bit forces it
    // past the skip check.
    modifier.endRestartGroup()?.updateScope { restartComposer, _ ->
        SymptomsDialog(showDialog, symptoms, restartComposer, ComposeHelpers.updateChangedFlags(changed or 1))
    }
}

/**
 * Title above body text in a column, separated by an 8 spacer.
 */
fun SymptomInfoSection(
    title: String,
    body: String,
    composer: Composer,
    changed: Int
) {
    var modifier = composer
    modifier = modifier.startRestartGroup(374_075_297)
    // Title state goes in bits 0xE (4 changed, 2 same) and body state in bits 0x70 (32 or 16).
    // Bits the caller already set are kept.
    val titleChanged = if ((changed and 0x0E) == 0) {
        (if (modifier.changed(title)) 4 else 2) or changed
    } else {
        changed
    }
    val dirty = if ((changed and 0x70) == 0) {
        titleChanged or if (modifier.changed(body)) 32 else 16
    } else {
        titleChanged
    }
    // The value 18 under mask 0x5B means title and body are both unchanged, so the section skips.
    if ((dirty and 0x5B) == 18 && modifier.skipping) {
        modifier.skipToGroupEnd()
    } else {
        modifier.startReplaceableGroup(-483_455_358)
        val dialogModifier = Modifier
        val columnPolicy = t0.r_2.a(t0.e_2.c, t1.a_2.a_3.k, modifier)
        modifier.startReplaceableGroup(-1_323_940_314)
        val density = modifier.consume(LocalDensity)
        val layoutDirection = modifier.consume(LocalLayoutDirection)
        val viewConfiguration = modifier.consume(LocalViewConfiguration)
        val columnContent = l2.t_2.a(dialogModifier)
        if (modifier.applier !is Applier<*>) {
            ModifierHelpers.invalidApplier()
        }
        modifier.startReusableNode()
        if (modifier.inserting) {
            modifier.createNode(ComposeUiNode.Constructor)
        } else {
            modifier.useNode()
        }
        modifier.disableReusing()
        ComposeHelpers.update(modifier, columnPolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeHelpers.update(modifier, density, ComposeUiNode.SetDensity)
        ComposeHelpers.update(modifier, layoutDirection, ComposeUiNode.SetLayoutDirection)
        LayoutCalls.materialize(
            0,
            columnContent,
            NodeUpdates.applyViewConfiguration(modifier, viewConfiguration, ComposeUiNode.SetViewConfiguration, modifier),
            modifier,
            2_058_660_585
        )

        val dialogTextStyle = modifier.consume(LocalAppTypography).styles.title
        val dialogLabelColor = modifier.consume(LocalAppColors).textColor()
        // The title's bits pass through in the first slot, and 0x30 is added.
        HeadingText(
            title,
            dialogModifier,
            dialogTextStyle,
            dialogLabelColor,
            modifier,
            dirty and 0x0E or 0x30,
            0
        )
        UiHelpers.Spacer(t0.p1_2.h(dialogModifier, 8.0f), modifier, 6)

        val labelStyle = AppFontFamily
        // Body text uses 16sp size, 24sp line height and 0.25em letter spacing.
        val labelSize = UiHelpers.sp(16)
        val letterSpacing = UiHelpers.em(0.25)
        val lineHeight = UiHelpers.sp(24)
        // Shifting right by 3 moves body bits into the first slot. For example, 32 (changed)
        // becomes 4.
        BodyText(
            body,
            dialogModifier,
            0L,
            t2.z_2(0L, labelSize, y2.y_2.Z, null, labelStyle, letterSpacing, null, null, lineHeight, 4_128_601, 0),
            null,
            5,
            modifier,
            dirty shr 3 and 0x0E or 0x30,
            20
        )
        // Closes the column groups and node opened above.
        GroupEnds.closeLayout(modifier, false, true, false, false)
    }
    // Same restart scheme as SymptomsDialog: same arguments, with the force bit set.
    modifier.endRestartGroup()?.updateScope { restartComposer, _ ->
        SymptomInfoSection(title, body, restartComposer, ComposeHelpers.updateChangedFlags(changed or 1))
    }
}
