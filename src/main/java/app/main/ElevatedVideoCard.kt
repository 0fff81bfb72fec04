/*
 * Builds column-scoped card content for a tip: a column 220 dp tall with its children centered
 * horizontally. It stacks a status icon, a fixed gap and the tip's label text, top to bottom. The
 * label comes from a string resource id on the tip, so it is resolved during composition.
 */
package app.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTheme
import app.dashboard.TipDetails
import com.brisatro.myzio.android.common.StatusIcons

private fun ElevatedVideoCard(video: TipDetails) =
    @Composable { _: ColumnScope ->
        Column(
            modifier = Modifier
                .height(220.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The status icon is held to a 70 by 70 dp square.
            com.brisatro.myzio.android.common.StatusIcons(
                modifier = Modifier
                    .size(70.dp, 70.dp)
            )

            // A fixed 24 dp gap separates the icon from the label.
            Spacer(modifier = Modifier.height(24.dp))

            // Padding is applied before width, so the text is 133 dp wide inside 10 dp on each
            // side, 153 dp in all. Longer labels therefore wrap onto centered lines rather than
            // widening the card.
            Text(
                text = stringResource(video.label),
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .width(133.dp),
                textAlign = TextAlign.Center,
                style = LocalAppTheme.current.typography.button2
            )
        }
    }
