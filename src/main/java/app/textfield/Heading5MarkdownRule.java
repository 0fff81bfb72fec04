/*
 * A markdown rule for five-hash headings: five hashes, a space or tab, then the text up to a line
 * break or the end. The text gets a heading style derived from the body style, at level 6 and
 * priority -1.
 */
package app.textfield;

import androidx.compose.ui.text.SpanStyle;
import kotlin.text.Regex;

public final class Heading5MarkdownRule implements MarkdownRule {
    public static final Heading5MarkdownRule INSTANCE = new Heading5MarkdownRule();
    /**
     * Group 1 holds the hashes and group 2 the text. The pattern has no anchor, so in "######
     * Title" the last five hashes still match with group 2 = Title. Trailing spaces fall into
     * group 2, because .* is greedy.
     */
    public static final Regex PATTERN = new Regex("(#####)[ \\t](.*) *(?=\\n|$)");
    public static final SpanStyle STYLE;
    public static final int level = 6;
    public static final int priority = -1;
    static {
        // Takes size, weight, font family and letter spacing from the body style
        SpanStyle base = MarkdownStyles.BODY;
        STYLE = MarkdownStyles.heading(base);
    }

    @Override
    public SpanStyle getStyle() {return STYLE;}
    @Override
    public Regex getPattern() { return PATTERN;}
    @Override
    public int getLevel() { return level;}
    @Override
    public int getPriority() { return priority;}
}
