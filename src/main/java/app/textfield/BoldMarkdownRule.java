package app.textfield;

import t2.s_2;
import y2.y_2;

public final class BoldMarkdownRule implements MarkdownRule {
    public static final BoldMarkdownRule INSTANCE = new BoldMarkdownRule();
    /**
     * The lazy +? stops at the first closing **, so two bold spans on one line stay separate;
     * [\s\S] also crosses newlines.
     */
    public static final dg.f PATTERN = new dg.f("\\*\\*([\\s\\S]+?)\\*\\*");

    public static final s_2 STYLE = new s_2(0L, 0L, y_2.y0, null, null, null, null, 0L, null,
            null, null, 0L, null, null, 16379);
    public static final int level = 2;
    public static final int priority = 1;

    @Override
    public s_2 getStyle() { return STYLE;}
    @Override
    public dg.f getPattern() { return PATTERN;}
    @Override
    public int getLevel() { return level;}
    @Override
    public int getPriority() { return priority;}
}
