/*
 * Draws the help section label as a lazy-list item; the object is itself a composable
 * LazyItemScope lambda, so a lazy list can take it directly.
 */
package app.main

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.R
import app.theme.LocalZioTypography

class HelpSectionItem(private val horizontalContentPadding: Dp) : @Composable
LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The scope goes unused, and only the horizontal padding given at construction differs
        // between instances.
        Text(
            text = stringResource(R.string.home_section_help),
            modifier = Modifier.padding(horizontal = horizontalContentPadding),
            style = LocalZioTypography.current.material.label
        )
    }
}
