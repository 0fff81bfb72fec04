package app.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.PlanWithActivities
import app.di.ButtonAction
import app.textfield.HighlightedText
import com.brisatro.myzio.android.common.Icon
import provider.asString

/**
 * One section of a tip's list: its heading, then a row per activity with its icon and text, then a
 * divider.
 */
@Composable
fun TipPage(page: PlanWithActivities) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        page.heading?.let { Text(text = it.asString(), modifier = Modifier.padding(bottom = 8.dp)) }
        page.activities.forEach { activity ->
            Row(modifier = Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                activity.label().Icon()
                Spacer(modifier = Modifier.width(16.dp))
                Text(text = activity.resolver().asString())
            }
        }
        Divider()
    }
}

/**
 * One page of a tip's pager: its picture, its message, the primary button and the secondary button
 * when there is one; a button hands its action to onAction.
 */
@Composable
fun TipPage(page: PlanWithActivities, onAction: (ButtonAction) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        page.image?.Icon()
        page.message?.let { HighlightedText(text = it.asString(), modifier = Modifier.padding(vertical = 16.dp)) }
        page.mainCta?.let { cta ->
            Button(onClick = { onAction(cta.action) }, modifier = Modifier.fillMaxWidth()) { Text(cta.label.asString()) }
        }
        page.subCta?.let { cta ->
            TextButton(onClick = { onAction(cta.action) }, modifier = Modifier.fillMaxWidth()) { Text(cta.label.asString()) }
        }
    }
}
