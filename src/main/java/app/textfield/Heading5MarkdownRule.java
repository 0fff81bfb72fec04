package app.textfield;

import app.theme.AppTypography;
import t2.s_2;

public final class Heading5MarkdownRule implements MarkdownRule {
    public static final Heading5MarkdownRule INSTANCE = new Heading5MarkdownRule();
    /**
     * Needs exactly one space or tab after the five hashes; the lookahead ends the match at a
     * newline or end of input without consuming it.
     */
    public static final dg.f PATTERN = new dg.f("(#####)[ \\t](.*) *(?=\\n|$)");
    public static final s_2 STYLE;
    public static final int level = 6;
    public static final int priority = -1;
    static {
        // Takes size, weight, font family and letter spacing from the body style
        s_2 base = AppTypography.DEFAULT.BODY;
        STYLE = new s_2(0L, base.b, base.c, null, null, base.f, null, base.h, null, null,
                null, 0L, null, null, 16217);
    }

    @Override
    public s_2 getStyle() {return STYLE;}
    @Override
    public dg.f getPattern() { return PATTERN;}
    @Override
    public int getLevel() { return level;}
    @Override
    public int getPriority() { return priority;}
}
