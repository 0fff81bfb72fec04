// Robolectric's hook for the camera stand-in (stubs/java/app/stubs/camera/ImageFileCamera): the JVM has
// no camera, so under Robolectric CameraX's ProcessCameraProvider finds one only when a run names a
// picture (-Dcamera.image=...), and binding use cases starts that stand-in camera. Registered in
// src/test/resources/robolectric.properties.
package app.stubs;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import app.stubs.camera.ImageFileCamera;

@Implements(value = ProcessCameraProvider.class, isInAndroidSdk = false)
public class ShadowProcessCameraProvider {
    @Implementation
    protected static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(ReflectionHelpers.getStaticField(ProcessCameraProvider.class, "sAppInstance"));
    }

    @Implementation
    protected boolean hasCamera(CameraSelector cameraSelector) {
        return ImageFileCamera.present();
    }

    @Implementation
    protected Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        ImageFileCamera.bind(lifecycleOwner, useCases);
        return null;
    }

    @Implementation
    protected void unbindAll() {
        ImageFileCamera.unbindAll();
    }

    /** Kotlin callers reach getInstance through the companion object. */
    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion", isInAndroidSdk = false)
    public static class ShadowCompanion {
        @Implementation
        protected ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
            return ShadowProcessCameraProvider.getInstance(context);
        }
    }
}
