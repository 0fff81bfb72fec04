/*
 * Builds the symptoms info dialog and the per-symptom row it lists. One MutableState drives the
 * dialog: FullScreenDialog shows while it is true, and the close button's SymptomsDismissAction
 * sets it to false. Below the title row, SymptomListBuilder supplies an intro row and then one
 * SymptomInfoSection per symptom, spaced 20 apart.
 */
package app.symptoms2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.di.AnalyticsEvent
import app.icons.AppIcon
import app.textfield.HeadingText
import app.theme.LocalAppColors
import app.theme.LocalSpacing as LocalAppSpacing
import app.theme.LocalAppTypography
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.AnalyticsTracking
import dialog.FullScreenDialog
import symptom.SymptomItem

/**
 * Callers own showDialog; setting it true, for example through SymptomsShowAction, opens the
 * dialog.
 */
@Composable
fun SymptomsDialog(
    showDialog: MutableState<Boolean>,
    symptoms: List<SymptomItem>,
) {
    // Screen tracking runs only while the dialog is shown.
    if (showDialog.value) {
        // Called outside FullScreenDialog's content, so it depends only on showDialog.
        AnalyticsTracking(AnalyticsEvent.ViewLogSymptomInfoModal)
    }

    FullScreenDialog(showDialog) {
        // Horizontal padding comes from theme spacing, plus bottom spacing.
        val columnModifier = Modifier
            .padding(horizontal = LocalAppSpacing.current.contentPadding)
            .padding(bottom = LocalAppSpacing.current.bottomPadding)
        Column(columnModifier) {
            // Title row with the close button aligned to the top end.
            Box(Modifier.fillMaxWidth()) {
                val titleText = stringResource(R.string.symptoms_info_card_title)
                // The title sits 28 down, the close button 8.
                HeadingText(
                    titleText,
                    Modifier.fillMaxWidth().padding(top = 28.dp),
                    LocalAppTypography.current.styles.headline,
                )
                // Reuses the dismiss action while the dialog state stays the same.
                val dismissAction = remember(showDialog) { SymptomsDismissAction(showDialog) }
                // The outer Box stacks title and button; this inner box pins the button to the top
                // end over the title.
                Box(Modifier.align(Alignment.TopEnd).padding(top = 8.dp)) {
                    // Tapping sets showDialog to false, which closes the dialog.
                    AppIcon.IconButton(AppIcon.Type.Close, dismissAction)
                }
            }

            // The gap under the title equals the horizontal content padding.
            Spacer(Modifier.height(LocalAppSpacing.current.contentPadding))

            // Horizontal inset 8. The rows come from SymptomListBuilder.
            LazyColumn(
                Modifier.padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                content = SymptomListBuilder(symptoms),
            )
        }
    }
}

/**
 * Renders one symptom row: a themed heading, an 8 gap and a body in a fixed style;
 * SymptomItemContent passes an empty body when there is no description.
 */
@Composable
fun SymptomInfoSection(
    title: String,
    body: String,
) {
    Column {
        // Heading style and color come from the theme locals, unlike the body below.
        val dialogTextStyle = LocalAppTypography.current.styles.title
        val dialogLabelColor = LocalAppColors.current.textColor()
        HeadingText(
            title,
            Modifier,
            dialogTextStyle,
            dialogLabelColor,
        )
        Spacer(Modifier.height(8.dp))

        // The body style is fixed rather than themed; 0.25em letter spacing at 16sp comes to 4sp.
        Text(
            body,
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.25.em, lineHeight = 24.sp),
        )
    }
}
