/*
 * Supplies a camera provider as observable data by requesting it asynchronously and publishing it
 * to observers on the main thread once the request completes.
 */
package app.register

import android.app.Application
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class CameraViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built on first read only, so the request starts when something first asks; later reads get
     * the same LiveData, which holds null until the future completes.
     */
    val cameraProvider: MutableLiveData<ProcessCameraProvider> by lazy {
        val cameraProviderLiveData =
            MutableLiveData<ProcessCameraProvider>()
        val app = getApplication<Application>()
        val cameraProviderFuture =
            ProcessCameraProvider.getInstance(
                app,
            )
        // The listener runs only after the future completes, so get() does not block, and it runs
        // on the main executor, so setting value directly is allowed.
        val runnable = Runnable {
            cameraProviderLiveData.value = cameraProviderFuture.get()
        }
        val executor = ContextCompat.getMainExecutor(app)
        cameraProviderFuture.addListener(runnable, executor)
        cameraProviderLiveData
    }
}
