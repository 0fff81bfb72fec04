/*
 * Describes one frame, built either from a Bitmap, whose own size is used with no rotation, or
 * from a camera Image with a size and rotation given by the caller. Each constructor fills only
 * one of bitmap and imageHolder, so getPlanes returns null for bitmap frames and the image's
 * planes otherwise.
 */
package imaging;

import android.graphics.Bitmap;
import android.media.Image;

import androidx.annotation.RecentlyNullable;

import common.Preconditions;

public final class FrameContext {

    public volatile Bitmap bitmap;

    public final int width;

    public final int height;

    public final int rotationDegrees;

    // -1 for bitmap frames, 35 (ImageFormat.YUV_420_888) for camera images
    public final int format;

    /**
     * volatile, so a reassignment on one thread is visible to readers on other threads.
     */
    public volatile ImageHolder imageHolder;

    public FrameContext(Bitmap bitmap) {
        Preconditions.checkNotNull(bitmap);
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.rotationDegrees = 0;
        this.format = -1;
    }

    @RecentlyNullable
    public final Image.Plane[] getPlanes() {
        if (this.imageHolder == null) {
            return null;
        }
        return this.imageHolder.image.getPlanes();
    }

    public FrameContext(Image image, int width, int height, int rotationDegrees) {
        this.imageHolder = new ImageHolder(image);
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.format = 35;
    }
}
