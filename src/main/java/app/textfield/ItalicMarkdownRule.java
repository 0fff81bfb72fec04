/*
 * A markdown rule that styles the shortest text between two single asterisks, line breaks
 * included, as italic at level 1 and priority 0.
 */
package app.textfield;

import androidx.compose.ui.text.SpanStyle;
import kotlin.text.Regex;

public final class ItalicMarkdownRule implements MarkdownRule {
    public static final ItalicMarkdownRule INSTANCE = new ItalicMarkdownRule();
    /**
     * Applied alone to "**a**", this matches "**a*" with group 1 = "*a", so it overlaps bold text.
     */
    public static final Regex PATTERN = new Regex("\\*([\\s\\S]+?)\\*");
    public static final SpanStyle STYLE = MarkdownStyles.italic();

    public static final int level = 1;

    @Override
    public SpanStyle getStyle() { return STYLE;}
    @Override
    public Regex getPattern() { return PATTERN;}
    @Override
    public int getLevel() { return level;}
    @Override
    public int getPriority() { return 0; }
}
