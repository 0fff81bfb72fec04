/*
 * A markdown rule that styles text between double asterisks as bold, at level 2 and priority 1,
 * with the inner text in group 1.
 */
package app.textfield;

import androidx.compose.ui.text.SpanStyle;
import kotlin.text.Regex;

public final class BoldMarkdownRule implements MarkdownRule {
    public static final BoldMarkdownRule INSTANCE = new BoldMarkdownRule();
    /**
     * The match is lazy, so "**a** x **b**" gives two matches, a and b, not one spanning both.
     * [\s\S] also lets a match cross line breaks.
     */
    public static final Regex PATTERN = new Regex("\\*\\*([\\s\\S]+?)\\*\\*");

    public static final SpanStyle STYLE = MarkdownStyles.bold();
    public static final int level = 2;
    public static final int priority = 1;

    @Override
    public SpanStyle getStyle() { return STYLE;}
    @Override
    public Regex getPattern() { return PATTERN;}
    @Override
    public int getLevel() { return level;}
    @Override
    public int getPriority() { return priority;}
}
