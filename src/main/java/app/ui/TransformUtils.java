package app.ui;

import android.graphics.Matrix;
import android.graphics.RectF;

import format.MessageFormatter;

public final class TransformUtils {
    // Unit rect [-1,-1,1,1] used as the intermediate coordinate frame for
    // rotation/mirror before the destination rect is applied.
    public static final RectF UNIT_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    // Build a Matrix mapping [src] -> [dst] through the unit rect, rotating by
    // [degrees] and then optionally mirroring horizontally.
    public static Matrix buildTransform(int degrees, RectF src, RectF dst, boolean mirror) {
        // Map src onto the unit rect so rotation and mirroring both pivot on its centre, the
        // origin.
        Matrix source = new Matrix();
        source.setRectToRect(src, UNIT_RECT, Matrix.ScaleToFit.FILL);
        source.postRotate(degrees);
        if (mirror) {
            // Mirroring follows rotation, so it flips the already-rotated frame horizontally.
            source.postScale(-1.0f, 1.0f);
        }
        Matrix fromUnit = new Matrix();
        // Only now is the unit rect stretched onto dst, after all rotation and mirroring is done.
        fromUnit.setRectToRect(UNIT_RECT, dst, Matrix.ScaleToFit.FILL);
        source.postConcat(fromUnit);
        return source;
    }

    // True for 90 and 270, which swap axes; anything but 0, 90, 180 and 270 is rejected.
    public static boolean isRightAngle(int degrees) {
        switch (degrees) {
            case 0:
            case 180:
                return false;
            case 90:
            case 270:
                return true;
            default:
                throw new IllegalArgumentException(MessageFormatter.format("Invalid rotation degrees: ", degrees));
        }
    }
}
