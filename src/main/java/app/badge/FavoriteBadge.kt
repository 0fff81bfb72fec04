/*
 * Draws the icon resource inside a BadgedBox whose badge slot always holds a Badge. The count text
 * is placed in that Badge only when it has visible characters, so the default empty string leaves
 * an empty Badge.
 */
package app.badge

import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.theme.BadgeDefaults

/** Shows the icon [icon] with a badge that carries [count] when it isn't blank. */
@Composable
fun favoriteBadge(
    icon: Int,
    count: String = "",
) {
    BadgedBox(
        badge = {
            Badge {
                // Blank covers both empty and whitespace-only strings, so a count of " " also
                // shows no text.
                if (count.isNotBlank()) {
                    Text(
                        text = count,
                        modifier = Modifier.semantics(mergeDescendants = false) {
                            // Screen readers announce the count itself, and the text does not
                            // merge its children's semantics.
                            contentDescription = count
                        },
                        fontFamily = BadgeDefaults.fontFamily,
                    )
                }
            }
        },
    ) {
        // The icon is a drawable resource id loaded through painterResource, and its description
        // stays "Favorite" whatever the count.
        Icon(painter = painterResource(icon), contentDescription = "Favorite")
    }
}
