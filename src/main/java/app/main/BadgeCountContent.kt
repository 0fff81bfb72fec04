/*
 * Builds a composable that draws the style's active or inactive icon depending on the favorite
 * flag, adding a count badge only when the count text is not empty.
 */
package app.main

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.badge.favoriteBadge

fun BadgeCountContent(style: BadgeStyle) =
    @Composable { isFavorite: Boolean, badgeCount: String ->
        val icon = if (isFavorite) {
            style.activeIcon
        } else {
            style.inactiveIcon
        }

        // An empty count string means no badge, so the plain icon is drawn without a content
        // description.
        if (badgeCount.isNotEmpty()) {
            favoriteBadge(icon = icon, count = badgeCount)
        } else {
            Icon(painter = painterResource(id = icon), contentDescription = null)
        }
    }
