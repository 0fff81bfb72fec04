/*
 * Supplies a button's colours and shape; background, content and border come back as composable
 * state chosen by the enabled flag.
 */
package ui.style;

import h1.n1_2;

public interface ButtonColors {
    n1_2 getBackground(boolean enabled, h1.i_2 composer);
    n1_2 getContentColor(boolean enabled, h1.i_2 composer);
    long getPressedColor();
    long getDisabledColor();
    long getFocusColor();
    q0.r_2 getShape();
    n1_2 getBorderColor(boolean enabled, h1.i_2 composer);
}
