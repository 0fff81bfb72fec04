package app.symptoms2

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import app.content.ContentGroups
import app.errors.ComposeErrors
import app.groups.NodeGroups
import app.icons.AssetIcon
import app.nodes.Updaters
import app.textfield.Text
import app.theme.AppTheme
import com.google.android.gms.internal.measurement.d6_2

/**
 * Grid row with a text label and, only when onActionClick is non-null, an info icon button after
 * it.
 */
class LabeledRowItem(
    private val iconRes: Int,
    private val label: String,
    private val onActionClick: (() -> Unit)?,
) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val horizontalArrangement = t0.e_2.e
            val verticalAlignment = t1.a_2.a_3.j
            val context = label
            // The row node is built directly. Its measure policy, density, layout direction and
            // view configuration are set on the node before its children are composed.
            composer.startReplaceableGroup(693286680)
            val modifier = Modifier
            val measurePolicy = t0.i1_2.a(horizontalArrangement, verticalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val constructor = ComposeUiNode.Constructor
            val materializer = materializerOf(modifier)
            // Stops with an error when the composer's applier is not an Applier.
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only while inserting; recompositions reuse the existing node.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            Updaters.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updaters.set(composer, density, ComposeUiNode.SetDensity)
            Updaters.set(composer, layoutDirection, ComposeUiNode.SetLayoutDirection)
            ContentGroups.startContent(
                0,
                materializer,
                d6_2.c(composer, viewConfiguration, ComposeUiNode.SetViewConfiguration, composer),
                composer,
                2058660585
            )
            // The label uses the body3 style from the theme typography.
            Text(
                context,
                modifier,
                composer.consume(AppTheme.LocalTypography).material.body3,
                0L,
                composer,
                iconRes and 0xe or 0x30,
                8
            )
            composer.startReplaceableGroup(-679541597)
            // With no callback, the icon button is left out entirely rather than disabled.
            if (onActionClick != null) {
                val icon = AssetIcon.Type.Info
                composer.startReplaceableGroup(1157296644)
                // The wrapper is remembered against onActionClick, so the button keeps the same
                // lambda until the callback instance changes.
                val localState = onActionClick
                val changedInstance = composer.changed(localState)
                var localValue: Any? = composer.rememberedValue()
                if (changedInstance || localValue == Composer.Empty) {
                    localValue = ActionInvoker(localState)
                    composer.updateRememberedValue(localValue)
                }
                composer.endReplaceableGroup()
                AssetIcon.Button(
                    icon,
                    null,
                    0L,
                    false,
                    localValue as () -> Unit,
                    composer,
                    24576,
                    7
                )
            }
            NodeGroups.endContent(composer)
        }
    }
}
