package com.evtabex.brisatro.ui.activities.scanbarcode

import android.app.Application
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Holds the app's camera provider for the scanner; it arrives on the main thread once CameraX has it. */
class CameraProviderViewModel(application: Application) : AndroidViewModel(application) {

    val processCameraProvider: LiveData<ProcessCameraProvider> by lazy {
        val liveData = MutableLiveData<ProcessCameraProvider>()
        val future = ProcessCameraProvider.getInstance(getApplication<Application>())
        future.addListener({ liveData.value = future.get() }, ContextCompat.getMainExecutor(getApplication()))
        liveData
    }
}
