/*
 * The contract each markdown rule fills: a regex, the SpanStyle for its matches, a level and a
 * priority.
 */
package app.textfield;

import androidx.compose.ui.text.SpanStyle;
import kotlin.text.Regex;

public interface MarkdownRule {
    int getLevel();
    int getPriority();
    SpanStyle getStyle();
    Regex getPattern();
}
