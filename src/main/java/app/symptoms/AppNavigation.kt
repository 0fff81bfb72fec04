/*
 * Builds the bottom navigation bar shell and a list of four label and icon pairs. The bar does not
 * read navItems; callers place their items through the content lambda.
 */
package app.symptoms

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.icons.AppIcon
import app.theme.LocalAppColors

val navItems =
    listOf(
        Pair("Home", AppIcon.Type.Home),
        Pair("My Log", AppIcon.Type.History),
        Pair("Messages", AppIcon.Type.Messages),
        Pair("Help", AppIcon.Type.Help),
    )

/**
 * Padding comes before shadow in the modifier chain, so the shadow outlines the area below the 5dp
 * top gap.
 */
@Composable
internal fun ScaffoldWithNavBar(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // Bar with rounded top corners and a drop shadow
    NavigationBar(
        modifier =
            modifier
                .padding(top = 5.dp)
                .shadow(15.dp, RoundedCornerShape(35.dp, 35.dp, 0.dp, 0.dp)),
        containerColor = LocalAppColors.current.surface,
        tonalElevation = 0.dp,
    ) {
        // Content runs in the bar's RowScope, so the items placed here share one row.
        content()
    }
}
