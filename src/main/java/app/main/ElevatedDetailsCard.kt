/*
 * Builds the body of a details card from a PackageCardModel as a lambda that runs inside a
 * caller's ColumnScope, where it lays out its own full-width, centered Column. The label, action
 * image, sub-label and call-to-action are each drawn only when non-null, always in that order. A
 * click on the button hands the model's action back through onItemClick.
 */
package app.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.di.ButtonAction
import provider.LabelResolver
import app.dashboard.PackageCardModel
import com.brisatro.myzio.android.common.IconWithText
import app.theme.LocalTypography
import ui.buttons.OutlinedButton
import app.textfield.HighlightedText

/**
 * Content of an elevated details card, laid out as a vertical column.
 *
 * @param details package details data needed to render information in a detailed card view
 * @param onItemClick action for the button click in the card
 */
fun ElevatedDetailsCard(
    details: PackageCardModel,
    onItemClick: (ButtonAction) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The label, sub-label and CTA text all pass through LabelResolver before display. A null
        // label drops the heading together with its 24 dp top gap, and the next present element
        // keeps only its own padding.
        details.label?.let { label ->
            Text(
                text = LabelResolver.resolveLabel(label),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                textAlign = TextAlign.Center,
                style = LocalTypography.current.material.headlineLarge,
            )
        }
        // actionLabel goes to IconWithText as it is, without LabelResolver, in a fixed 254 by 144
        // dp box that is filled by height.
        details.actionLabel?.let { label ->
            IconWithText(
                label,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(width = 254.dp, height = 144.dp),
                contentScale = ContentScale.FillHeight,
            )
        }
        // The sub-label is padded 24 dp on each side and gets the largest top gap, 32 dp, to set
        // it apart from the content above.
        details.subLabel?.let {
            HighlightedText(
                text = LabelResolver.resolveLabel(it),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 32.dp),
                textAlign = TextAlign.Center,
                style = LocalTypography.current.material.bodyLarge,
            )
        }
        // The click passes cta.action, not the resolved text, to onItemClick, so the caller
        // decides what the button does.
        details.cta?.let { cta ->
            OutlinedButton(
                text = LabelResolver.resolveLabel(cta.label),
                onClick = { onItemClick(cta.action) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp),
            )
        }
        // This spacer is added even when every optional field is null, so the card always ends
        // with a 32 dp bottom margin.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
