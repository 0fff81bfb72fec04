/*
 * Fixed button colour set stored as packed long values, with the shape built once in the
 * constructor. Each composable getter picks between two stored colours by the enabled flag and
 * wraps the choice as state through the composer. The plain getters return stored fields directly.
 */
package ui.style;

import app.input.o0_2;

import h1.f0_2;
import h1.n1_2;

public final class DefaultButtonColors implements ButtonColors {
    public final long enabledBackground;
    public final long disabledBackground;
    public final long enabledContent;
    public final long disabledContent;
    public final long focusColor;
    public final long elevation;
    public final long borderColor;
    public final long hoverColor;
    public final q0.r_2 shape;

    public DefaultButtonColors(long enabledBackground, long disabledBackground, long enabledContent, long disabledContent, long focusColor, long elevation, long borderColor, long hoverColor, long shape) {
        this.enabledBackground = enabledBackground;
        this.disabledBackground = disabledBackground;
        this.enabledContent = enabledContent;
        this.disabledContent = disabledContent;
        this.focusColor = focusColor;
        this.elevation = elevation;
        this.borderColor = borderColor;
        this.hoverColor = hoverColor;
        // The long shape argument is not kept; o0_2.c(1, shape) turns it into the q0.r_2 returned
        // by getShape.
        this.shape = o0_2.c(1, shape);
    }

    @Override
    public final n1_2 getBackground(boolean enabled, h1.i_2 composer) {
        // Each composable getter passes its own fixed key to composer.e before building its state,
        // keeping the three getters' calls apart.
        composer.e(-1439121254);
        f0_2.b marker = f0_2.a_5;
        return androidx.fragment.app.n_2.d(enabled ? enabledBackground : disabledBackground, composer);
    }

    @Override
    public final n1_2 getContentColor(boolean enabled, h1.i_2 composer) {
        composer.e(866891481);
        f0_2.b marker = f0_2.a_5;
        return androidx.fragment.app.n_2.d(enabled ? enabledContent : disabledContent, composer);
    }

    @Override
    public final long getPressedColor() {
        // Returns the value passed to the constructor as borderColor.
        return borderColor;
    }

    @Override
    public final long getDisabledColor() {
        // Returns the value passed to the constructor as elevation.
        return elevation;
    }

    @Override
    public final long getFocusColor() {
        // Returns the value passed to the constructor as hoverColor.
        return hoverColor;
    }

    @Override
    public final q0.r_2 getShape() {
        return shape;
    }

    @Override
    public final n1_2 getBorderColor(boolean enabled, h1.i_2 composer) {
        composer.e(811603707);
        f0_2.b marker = f0_2.a_5;
        // When enabled the border reuses enabledBackground; when disabled it uses focusColor.
        return androidx.fragment.app.n_2.d(enabled ? enabledBackground : focusColor, composer);
    }
}
