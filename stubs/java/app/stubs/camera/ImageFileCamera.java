// Stand-in for the phone's camera, a device that does not exist on the JVM (Robolectric). A run names a
// picture with the system property camera.image (e.g. -Dcamera.image=stubs/camera/A123456789-code39.png);
// the camera then "sees" that picture. While CameraX use cases are bound it shows the picture in the
// PreviewView (in the child view CameraX puts there), reports its preview as streaming and hands the
// ImageAnalysis analyzer the picture as YUV_420_888 frames (one at a time, every 200 ms), as CameraX
// does with camera frames. Without the property there is no camera.
// It takes the place of ProcessCameraProvider's camera only under Robolectric, through the shadows in
// src/test/java/app/stubs (ShadowProcessCameraProvider); the app never calls it.
package app.stubs.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

public final class ImageFileCamera {
    public static final String PROPERTY = "camera.image";

    private static ScheduledExecutorService frames;

    private ImageFileCamera() {
    }

    /** The picture the camera sees, or null when the run names none. */
    public static File imageFile() {
        String path = System.getProperty(PROPERTY);
        return path == null || path.isBlank() ? null : new File(path);
    }

    /** Whether there is a camera: only when the run names a picture that exists. */
    public static boolean present() {
        File file = imageFile();
        return file != null && file.isFile();
    }

    /** Starts the camera for the bound use cases: the preview streams, the analysis gets frames. */
    public static synchronized void bind(LifecycleOwner owner, UseCase... useCases) {
        if (!present()) throw new IllegalArgumentException("no camera: name a picture with -D" + PROPERTY);
        Luminance picture = read(imageFile());
        if (owner instanceof Activity) {
            PreviewView preview = find(((Activity) owner).getWindow().getDecorView());
            if (preview != null) {
                // As PreviewView does once CameraX asks it for a surface: a view inside it shows the frames.
                if (preview.getChildCount() == 0) {
                    ImageView frames = new ImageView(preview.getContext());
                    frames.setScaleType(ImageView.ScaleType.FIT_XY);
                    frames.setImageBitmap(picture.bitmap());
                    preview.addView(frames, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                ((MutableLiveData<PreviewView.StreamState>) preview.getPreviewStreamState())
                        .postValue(PreviewView.StreamState.STREAMING);
            }
        }
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) start((ImageAnalysis) useCase, picture);
        }
    }

    /** Stops the frames, as unbinding the use cases stops the camera. */
    public static synchronized void unbindAll() {
        if (frames != null) frames.shutdownNow();
        frames = null;
    }

    private static PreviewView find(View view) {
        if (view instanceof PreviewView) return (PreviewView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                PreviewView found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The picture as the camera's luminance (Y) bytes, width and height. */
    private static Luminance read(File file) {
        try {
            BufferedImage picture = ImageIO.read(file);
            if (picture == null) throw new IOException("not a picture: " + file);
            int width = picture.getWidth() & ~1, height = picture.getHeight() & ~1;
            byte[] y = new byte[width * height];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int rgb = picture.getRGB(col, row);
                    int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                    y[row * width + col] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
                }
            }
            return new Luminance(y, width, height);
        } catch (IOException e) {
            throw new IllegalArgumentException("camera.image cannot be read: " + file, e);
        }
    }

    private static void start(ImageAnalysis analysis, Luminance picture) {
        unbindAll();
        AtomicBoolean open = new AtomicBoolean(false);
        frames = Executors.newSingleThreadScheduledExecutor();
        frames.scheduleWithFixedDelay(() -> {
            // The analyzer the app set with ImageAnalysis.setAnalyzer, read where CameraX keeps it.
            ImageAnalysis.Analyzer analyzer = field(analysis, "mSubscribedAnalyzer");
            Executor executor = field(analysis, "mSubscribedAnalyzerExecutor");
            // As ImageAnalysis's default strategy: the next frame comes once the last one is closed.
            if (analyzer == null || executor == null || !open.compareAndSet(false, true)) return;
            Frame frame = new Frame(picture, () -> open.set(false));
            try {
                executor.execute(() -> analyzer.analyze(frame));
            } catch (RejectedExecutionException e) {
                open.set(false);
            }
        }, 0, 200, TimeUnit.MILLISECONDS);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            Field field = ImageAnalysis.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Luminance {
        final byte[] y;
        final int width;
        final int height;

        Luminance(byte[] y, int width, int height) {
            this.y = y;
            this.width = width;
            this.height = height;
        }

        /** The picture as the preview shows it (grey). */
        Bitmap bitmap() {
            int[] pixels = new int[y.length];
            for (int i = 0; i < y.length; i++) pixels[i] = 0xff000000 | (y[i] & 0xff) * 0x010101;
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        }
    }

    /** One frame as CameraX hands it to an analyzer; its media image is YUV_420_888 (grey chroma). */
    private static final class Frame implements ImageProxy {
        private final MediaFrame image;
        private final Runnable onClose;
        private final long timestamp = System.nanoTime();
        private Rect crop;

        Frame(Luminance picture, Runnable onClose) {
            image = new MediaFrame(picture, timestamp);
            crop = new Rect(0, 0, picture.width, picture.height);
            this.onClose = onClose;
        }

        @Override
        public void close() {
            image.close();
            onClose.run();
        }

        @NonNull
        @Override
        public Rect getCropRect() {
            return crop;
        }

        @Override
        public void setCropRect(Rect rect) {
            crop = rect;
        }

        @Override
        public int getFormat() {
            return image.getFormat();
        }

        @Override
        public int getHeight() {
            return image.getHeight();
        }

        @Override
        public int getWidth() {
            return image.getWidth();
        }

        @NonNull
        @Override
        public PlaneProxy[] getPlanes() {
            return Arrays.stream(image.getPlanes()).map(plane -> new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return plane.getRowStride();
                }

                @Override
                public int getPixelStride() {
                    return plane.getPixelStride();
                }

                @NonNull
                @Override
                public ByteBuffer getBuffer() {
                    return plane.getBuffer();
                }
            }).toArray(PlaneProxy[]::new);
        }

        @NonNull
        @Override
        public ImageInfo getImageInfo() {
            return new ImageInfo() {
                @NonNull
                @Override
                public TagBundle getTagBundle() {
                    return TagBundle.emptyBundle();
                }

                @Override
                public long getTimestamp() {
                    return timestamp;
                }

                @Override
                public int getRotationDegrees() {
                    return 0;
                }

                @NonNull
                @Override
                public Matrix getSensorToBufferTransformMatrix() {
                    return new Matrix();
                }

                @Override
                public void populateExifData(@NonNull ExifData.Builder exifBuilder) {
                }
            };
        }

        @Override
        public Image getImage() {
            return image;
        }
    }

    /** The frame's android.media.Image: full-size Y plane, quarter-size U and V planes. */
    private static final class MediaFrame extends Image {
        private final Plane[] planes;
        private final int width;
        private final int height;
        private final long timestamp;

        MediaFrame(Luminance picture, long timestamp) {
            width = picture.width;
            height = picture.height;
            this.timestamp = timestamp;
            byte[] chroma = new byte[(width / 2) * (height / 2)];
            Arrays.fill(chroma, (byte) 128);
            planes = new Plane[]{
                    plane(picture.y.clone(), width), plane(chroma, width / 2), plane(chroma.clone(), width / 2)};
        }

        private static Plane plane(byte[] bytes, int rowStride) {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            return new Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }
}
