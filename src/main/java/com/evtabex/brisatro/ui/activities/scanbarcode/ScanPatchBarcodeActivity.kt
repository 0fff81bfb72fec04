/*
 * Runs the camera to find a patch serial barcode inside an on-screen reticle, sends it for server
 * verification, and returns the serial number and monitor type to the caller. onStart checks the
 * camera permission, then waits for a camera provider. bindCameraUseCases builds the preview and
 * analysis use cases, picks a lens, starts the timeout watcher and binds everything to the
 * activity lifecycle. Once the preview is streaming, each frame goes through processImage. A frame
 * whose matching barcode lies inside the reticle stops the camera, and handleBarcode then submits
 * it through PatchSubmitter. The verification callbacks either finish with RESULT_OK or show a
 * dialog that rebinds the camera, exits for manual entry or cancels.
 */
package com.evtabex.brisatro.ui.activities.scanbarcode

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.Gravity
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.brisatro.myzio.android.R
import com.evtabex.brisatro.ViewIds
import com.evtabex.brisatro.api.PatchSubmitter
import com.evtabex.brisatro.network.callback.VerificationCallback
import com.evtabex.brisatro.util.AnalyticsLogger
import com.evtabex.brisatro.util.AppUtils
import com.evtabex.brisatro.models.LoginResponse
import com.evtabex.brisatro.models.MonitorType
import com.evtabex.brisatro.models.Patch
import com.evtabex.brisatro.models.PatchVerification

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class ScanPatchBarcodeActivity : AppCompatActivity(), VerificationCallback {

    /**
     * Holds the serial number set in handleBarcode; onPatchVerified reads it back, so the result
     * reports exactly the serial that was submitted.
     */
    private val patch = Patch()

    /**
     * Replaced by selectLensFacing on every bind. A front-facing value makes mapBoundingBox mirror
     * the barcode box horizontally.
     */
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var cameraProvider: ProcessCameraProvider? = null
    private var previewUseCase: Preview? = null
    private var barcodeAnalysisUseCase: ImageAnalysis? = null

    /**
     * Recreated each time the preview reaches STREAMING, after the previous executor is shut down;
     * onStop shuts down the current one.
     */
    private var barcodeAnalysisService: ExecutorService? = null
    /**
     * Runs the timeout watcher. onStop shuts it down, and an accepted barcode stops it at once
     * with shutdownNow, so it cannot cancel the scan during verification.
     */
    private var uiHelperService: ScheduledExecutorService? = null
    /**
     * Stays -1 until startTimeoutWatcher stores the scan start, in milliseconds.
     */
    private var scanStartTime: Long = -1L

    /**
     * Built once on first use and shared by the scanner client created for each frame; other
     * barcode formats are never reported.
     */
    private val scannerOptions by lazy {
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_CODE_39,
                Barcode.FORMAT_DATA_MATRIX
            )
            .build()
    }

    companion object {
        private val TAG: String = ScanPatchBarcodeActivity::class.java.simpleName
        private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
        /**
         * Ten characters in all: one of A, N, S or D, then nine uppercase letters or digits.
         * matches needs the whole string to fit, so "N123456789" passes while "X123456789" and a
         * nine-character value fail.
         */
        private val patternRegex = Regex("[ANSD]{1}[A-Z0-9]{9}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_barcode)
        setUpToolbar()
    }

    /**
     * onStop unbinds the camera, so each return to the foreground rechecks the permission and
     * binds the use cases again.
     */
    override fun onStart() {
        super.onStart()
        if (hasCameraPermission().not()) {
            requestCameraPermission()
        } else {
            observeCameraProvider()
        }
    }

    /**
     * Unbinding first stops frames reaching the analyzer before its executor and the timeout
     * watcher are shut down.
     */
    override fun onStop() {
        cameraProvider?.unbindAll()
        barcodeAnalysisService?.shutdown()
        uiHelperService?.shutdown()
        super.onStop()
    }

    /**
     * The scan ends here as cancelled, and the event is logged as aborted with the time spent
     * since the watcher started.
     */
    override fun onSupportNavigateUp(): Boolean {
        setResult(RESULT_CANCELED)
        finish()
        logScanEvent(true)
        return false
    }

    /**
     * A "success" status with a valid validator returns the result. An invalid one shows the
     * retry-or-manual-entry dialog. "error" passes the server message, which also gets the retry
     * dialog when it is null or blank. Any other status gets the generic API error with only a
     * cancel button.
     */
    override fun onPatchVerified(patchVerification: PatchVerification?) {
        if (patchVerification == null || patchVerification.status == null) {
            showErrorDialog(getString(R.string.api_error_message))
        } else {
            when (patchVerification.status) {
                "success" -> {
                    val patchValidator = patchVerification.patchValidator
                    if (patchValidator.valid) {
                        returnScanResult(
                            patch.serialNumber,
                            patchValidator.monitorType
                        )
                    } else {
                        showErrorDialog()
                    }
                }
                "error" -> showErrorDialog(patchVerification.message)
                else -> showErrorDialog(getString(R.string.api_error_message))
            }
        }
    }

    /**
     * The failed response is ignored; the generic API message leads to the cancel-only dialog.
     */
    override fun onPatchVerificationFailed(patchVerification: PatchVerification?) {
        showErrorDialog(getString(R.string.api_error_message))
    }

    override fun onRequestSubmit() {
        // no-op
    }

    override fun onRequestComplete() {
        // no-op
    }

    override fun onRequestError(throwable: Throwable?) {
        // no-op
    }

    /**
     * A null or blank message falls through to the invalid-serial dialog with a retry option.
     */
    override fun onRequestError(message: String?) {
        showErrorDialog(message)
    }

    override fun onLoginSuccess(response: LoginResponse?) {
        // no-op
    }

    override fun onLoginFailure(response: LoginResponse?) {
        // no-op
    }

    override fun onLoginResponseReceived(response: LoginResponse?) {
        // no-op
    }

    override fun onLoginResponseUpdated(response: LoginResponse?) {
        // no-op
    }

    /**
     * Checks what permissions have (or have not) been granted.
     */
    private fun hasCameraPermission(): Boolean {
        // Fails at the first permission not granted; PERMISSIONS holds only the camera permission.
        for (permission in PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Factory method for creating new instances of [PatchSubmitter]
     */
    private fun newPatchSubmitter(): PatchSubmitter {
        return PatchSubmitter(this)
    }

    /**
     * Displays a permissions request for required permissions.
     */
    private fun requestCameraPermission() {
        // The callback ignores the returned grant map and checks again. A refusal ends the
        // activity with RESULT_CANCELED.
        val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions())
        { _ ->
            if (hasCameraPermission()) {
                observeCameraProvider()
            } else {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
        launcher.launch(PERMISSIONS)
    }

    /**
     * Sets up the [MaterialToolbar] and customizes it with items required by this view.
     */
    private fun setUpToolbar() {
        setSupportActionBar(findViewById<MaterialToolbar>(ViewIds.toolbar))
        if (supportActionBar != null) {
            val actionBar = supportActionBar!!
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.title = AppUtils.getAppName(this)

        }
    }

    /**
     * Waits for the camera provider and binds the camera use cases once it is available.
     */
    private fun observeCameraProvider() {
        // The observer is tied to this activity's lifecycle. Each non-null provider is stored and
        // triggers a fresh bind; null values are ignored.
        ViewModelProvider(this).get(CameraProviderViewModel::class.java)
            .processCameraProvider
            .observe(this, Observer { provider ->
                if (provider != null) {
                    cameraProvider = provider
                    bindCameraUseCases()
                }
            })
    }

    private fun startBarcodeAnalysis() {
        // The analyzer is attached only once the preview reports STREAMING. The observer then
        // removes itself, so later stream-state changes do not create further executors.
        barcodeAnalysisUseCase?.also { barcodeAnalysis ->
            val preview = findViewById<PreviewView>(ViewIds.cameraPreview)!!
            val streamState = preview.previewStreamState
            val liveDataObserver = object : Observer<PreviewView.StreamState> {
                override fun onChanged(state: PreviewView.StreamState) {
                    if (state == PreviewView.StreamState.STREAMING) {
                        // Shutting down the old executor before replacing it keeps a rebind after
                        // a retry from leaving the previous thread running.
                        barcodeAnalysisService?.shutdown()
                        barcodeAnalysisService = Executors.newSingleThreadExecutor()
                        barcodeAnalysis.setAnalyzer(barcodeAnalysisService!!,
                            object : ImageAnalysis.Analyzer {
                                override fun analyze(imageProxy: ImageProxy) {
                                    processImage(imageProxy)
                                }
                            }
                        )
                        val cameraPreview = findViewById<PreviewView>(ViewIds.cameraPreview)!!
                        cameraPreview.previewStreamState.removeObserver(this)
                    }
                }
            }
            streamState?.observe(this, liveDataObserver)
        }
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    private fun processImage(imageProxy: ImageProxy) {
        // The proxy must be closed even when it has no image; otherwise the analysis use case
        // delivers no further frames.
        val image = imageProxy.image
        if (image == null) {
            imageProxy.close()
            return
        }

        // Retrieve image and preview dimensions
        val cameraPreviewView = findViewById<PreviewView>(ViewIds.cameraPreview)!!
        // The first child of PreviewView draws the preview. Its size times its scale gives the
        // size actually shown on screen, which is the target space for bounding boxes.
        val cameraPreview = cameraPreviewView.getChildAt(0)
        val previewWidth = (cameraPreview.width * cameraPreview.scaleX).toInt()
        val previewHeight = (cameraPreview.height * cameraPreview.scaleY).toInt()

        // Get current boundaries of reticle
        val reticle = Rect()
        // getHitRect gives the reticle in its parent's coordinates. Subtracting the preview
        // child's top offset aligns it vertically with the preview; the horizontal edges are left
        // as they are.
        findViewById<FrameLayout>(ViewIds.barcodeReticle)!!.getHitRect(reticle)
        reticle.top -= cameraPreview.top
        reticle.bottom -= cameraPreview.top

        // Set rotation degrees
        val rotation = imageProxy.imageInfo.rotationDegrees

        // Swap width and height if needed
        val width: Int
        val height: Int
        // ML Kit reports boxes in upright image coordinates. At 90 or 270 degrees a 640x480 frame
        // is 480 wide and 640 high, so the sizes used for scaling must be swapped.
        if (rotation == 90 || rotation == 270) {
            width = imageProxy.height
            height = imageProxy.width
        } else {
            width = imageProxy.width
            height = imageProxy.height
        }

        // Initialize the barcode scanner
        val barcodeScanner = BarcodeScanning.getClient(scannerOptions)
        // A new scanner client is created for every frame and closed when its task completes.
        val inputImage = InputImage.fromMediaImage(image, rotation)
        val result = barcodeScanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                if (barcodes != null && barcodes.isNotEmpty()) {
                    var validSerial: Barcode? = null

                    // Takes the first barcode whose first ten characters fit the pattern; any
                    // later matches are ignored. A null raw value compares as not true and is
                    // skipped.
                    for (barcode in barcodes) {
                        if (barcode.rawValue?.take(10)?.matches(patternRegex) == true) {
                            validSerial = barcode
                            break
                        }
                    }

                    if (validSerial == null) return@addOnSuccessListener

                    // A barcode without a bounding box cannot be placed against the reticle, so
                    // this frame is dropped.
                    val mappedRect = validSerial.boundingBox?.mapBoundingBox(
                        previewWidth, previewHeight, width, height, lensFacing == CameraSelector.LENS_FACING_FRONT
                    ) ?: return@addOnSuccessListener

                    // Confirm barcode is inside reticle
                    if (RectF(reticle).contains(mappedRect)) {
                        // Ensure all use cases/resources are cleaned up
                        cameraProvider?.unbindAll()
                        uiHelperService?.shutdownNow()
                        ScanBarcodeUtils.onBarcodeDetected(this)
                        handleBarcode(validSerial)
                    }
                }
            }

        // After the barcode has been identified or if none was detected, close the imageProxy object
        with(result) {
            // Both listeners run whether the scan succeeds or fails, so the image and the scanner
            // are released for every processed frame.
            addOnCompleteListener(ImageCloseListener(imageProxy))
            addOnCompleteListener { barcodeScanner.close() }
        }
    }

    /**
     * Scales a box from image coordinates to preview coordinates and mirrors it for the front
     * lens. With a 480x640 image and a 1080x1440 preview, both scales are 2.25, so left 100 and
     * right 200 map to 225 and 450. Flipped, they become 480-200=280 and 480-100=380, which map to
     * 630 and 855.
     */
    private fun Rect.mapBoundingBox(previewWidth: Int,
                            previewHeight: Int,
                            imageWidth: Int,
                            imageHeight: Int,
                            flipHorizontally: Boolean): RectF {

        val scaleX = previewWidth.toFloat() / imageWidth.toFloat()
        val scaleY = previewHeight.toFloat() / imageHeight.toFloat()

        val correctedLeft = if (flipHorizontally) (imageWidth - this.right) else this.left
        val correctedRight = if (flipHorizontally) (imageWidth - this.left) else this.right

        return RectF(
            correctedLeft * scaleX,
            this.top * scaleY,
            correctedRight * scaleX,
            this.bottom * scaleY
        )
    }

    /**
     * Called on first availability, on every start and on each retry from the error dialog. Each
     * call builds new use cases and a new timeout watcher. It does nothing without the permission
     * or a provider.
     */
    private fun bindCameraUseCases() {
        val cameraProvider = cameraProvider
        if (hasCameraPermission() && cameraProvider != null) {

            // Set the preview
            val previewUseCase = Preview.Builder()
                .setTargetRotation(Surface.ROTATION_0)
                .build()
                .apply {
                    setSurfaceProvider(findViewById<PreviewView>(ViewIds.cameraPreview)!!.surfaceProvider)
                }
            this.previewUseCase = previewUseCase

            // Set the barcode analysis
            val barcodeAnalysisUseCase = ImageAnalysis.Builder()
                .setTargetRotation(Surface.ROTATION_0)
                .build()
            this.barcodeAnalysisUseCase = barcodeAnalysisUseCase

            // Set the lens facing
            lensFacing = selectLensFacing(cameraProvider)

            // Begin barcode analysis
            startBarcodeAnalysis()

            // Start the timeout
            startTimeoutWatcher()

            // Uses the lens chosen above, so the mirroring in processImage matches the camera
            // actually bound.
            val cameraSelector =
                CameraSelector.Builder().requireLensFacing(lensFacing).build()
            cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                previewUseCase,
                barcodeAnalysisUseCase
            )
        }
    }

    /**
     * The camera choice is determined in this order:
     *
     * 1. Back lens
     * 2. Front lens
     */
    private fun selectLensFacing(cameraProvider: ProcessCameraProvider): Int {
        // Prefers the back camera. If neither lens exists or camera info is unavailable, it
        // finishes the activity and then throws IllegalStateException through error(), which
        // propagates out of bindCameraUseCases.
        try {
            return when {
                cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) -> CameraSelector.LENS_FACING_BACK
                cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) -> CameraSelector.LENS_FACING_FRONT
                else -> {
                    finish()
                    error("An error occurred while choosing a CameraSelector ")
                }
            }
        } catch (e: CameraInfoUnavailableException) {
            finish()
            error("An error occurred while choosing a CameraSelector ")
        }
    }

    private fun handleBarcode(barcode: Barcode) {
        val progressBar = findViewById<ContentLoadingProgressBar>(ViewIds.progressBar)!!
        progressBar.visibility = View.VISIBLE
        // Only the first ten characters are submitted, matching what passed the pattern check; a
        // null raw value gives an empty serial.
        patch.serialNumber = barcode.rawValue?.take(10) ?: ""
        newPatchSubmitter().submitPatchVerification(patch)
    }

    /**
     * Hides the progress bar and returns the serial and the monitor type's enum name under the
     * keys SERIAL_NUMBER and MONITOR_TYPE, then logs a successful scan.
     */
    private fun returnScanResult(serialNumber: String, monitorType: MonitorType) {
        val progressBar = findViewById<ContentLoadingProgressBar>(ViewIds.progressBar)!!
        progressBar.visibility = View.GONE
        Intent().apply {
            putExtra("SERIAL_NUMBER", serialNumber)
            putExtra("MONITOR_TYPE", monitorType.name)
        }.also {
            setResult(RESULT_OK, it)
        }
        finish()
        logScanEvent(false)
    }

    /**
     * Ticks every 15 seconds after an initial 15-second delay. Until more than 120000 ms (two
     * minutes) have passed, each tick shows the help toast on the UI thread. The tick at about 135
     * seconds cancels the scan, and the executor keeps running until onStop shuts it down.
     */
    private fun startTimeoutWatcher() {
        scanStartTime = System.currentTimeMillis()
        uiHelperService = Executors.newSingleThreadScheduledExecutor()
        uiHelperService?.scheduleAtFixedRate({
            val currentTime = System.currentTimeMillis()
            if (currentTime - scanStartTime > 120000L) {
                setResult(RESULT_CANCELED)
                finish()
                logScanEvent(true)
            } else {
                runOnUiThread {
                    Toast.makeText(this, R.string.scan_barcode_help_message, Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, 0)
                        show()
                    }
                }
            }
        }, 15L, 15L, TimeUnit.SECONDS)
    }

    /**
     * The dialog cannot be cancelled, so the user must choose a button. With a null or blank
     * message, Retry rebinds the camera and Enter Manually finishes with result code 42335. With
     * any other message, the message is shown with a single button that cancels the scan.
     */
    private fun showErrorDialog(configurationError: String? = null) {
        val progressBar = findViewById<ContentLoadingProgressBar>(ViewIds.progressBar)!!
        progressBar.visibility = View.GONE
        val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
        builder.setCancelable(false)
        if (configurationError.isNullOrBlank()) {
            val positiveAction = DialogInterface.OnClickListener { dialog: DialogInterface, _ ->
                dialog.dismiss()
                bindCameraUseCases()
            }
            val negativeAction = DialogInterface.OnClickListener { dialog: DialogInterface, _ ->
                dialog.dismiss()
                setResult(42335)
                finish()
                logScanEvent(true)
            }
            builder.setTitle(R.string.invalid_serial_number)
            builder.setMessage(R.string.scan_error_invalid_serial_number)
            builder.setPositiveButton(R.string.button_retry_scan, positiveAction)
            builder.setNegativeButton(R.string.button_enter_manually, negativeAction)
        } else {
            val negativeAction = DialogInterface.OnClickListener { dialog: DialogInterface, _ ->
                dialog.dismiss()
                setResult(RESULT_CANCELED)
                finish()
                logScanEvent(true)
            }
            builder.setMessage(configurationError)
            builder.setPositiveButton(R.string.button_cancel_scan, negativeAction)
        }
        builder.show()
    }

    private fun logScanEvent(scanAborted: Boolean) {
        val analytics = AnalyticsLogger.getInstance()
        // Aborted is logged for navigate-up, timeout and the dialog exits; success is logged only
        // from returnScanResult.
        val eventName = if (scanAborted) R.string.event_scan_barcode_aborted else R.string.event_scan_barcode_success
        val eventBundle = Bundle()
        // Duration in whole seconds since the last startTimeoutWatcher call. It is computed from
        // scanStartTime, which stays -1 until that call; before it, the duration is logged as 0.
        eventBundle.putLong(getString(R.string.event_scan_barcode_property_duration), if (scanStartTime < 0L) 0L else (System.currentTimeMillis() - scanStartTime) / 1000)
        analytics.logEvent(TAG, "", "", getString(eventName), eventBundle)
    }

    /**
     * Closes the frame on completion whatever the task's outcome, so a failed scan still frees the
     * image for the next frame.
     */
    private class ImageCloseListener(private val imageProxy: ImageProxy) : OnCompleteListener<List<Barcode>> {
        override fun onComplete(result: Task<List<Barcode>>) {
            imageProxy.close()
        }
    }
}
