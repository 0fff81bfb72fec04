package app.textfield;

import t2.s_2;

/**
 * A styling rule pairing a pattern with a style, plus level and priority.
 */
public interface MarkdownRule {
    int getLevel();
    int getPriority();
    s_2 getStyle();
    dg.f getPattern();
}
