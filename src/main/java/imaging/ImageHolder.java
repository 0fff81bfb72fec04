/*
 * Wraps one Image in a final field so FrameContext can hold and read it.
 */
package imaging;

import android.media.Image;

public final class ImageHolder {

    public final Image image;

    public ImageHolder(Image image) {
        this.image = image;
    }
}
