package app.textfield;

import t2.s_2;
import y2.t_2;

public final class ItalicMarkdownRule implements MarkdownRule {
    public static final ItalicMarkdownRule INSTANCE = new ItalicMarkdownRule();
    /**
     * Lazy single-star match that can span lines; it also matches inside ** pairs, so ordering
     * against the bold rule matters.
     */
    public static final dg.f PATTERN = new dg.f("\\*([\\s\\S]+?)\\*");
    public static final s_2 STYLE = new s_2(0L, 0L, null,
            new t_2(1), null, null, null, 0L, null,
            null, null, 0L, null, null, 16375);

    public static final int level = 1;

    @Override
    public s_2 getStyle() { return STYLE;}
    @Override
    public dg.f getPattern() { return PATTERN;}
    @Override
    public int getLevel() { return level;}
    @Override
    public int getPriority() { return 0; }
}
