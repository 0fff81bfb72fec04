/*
 * Runs a barcode scanning screen. On each start it checks the camera permission, then binds a 4:3
 * preview and an image-analysis use case to the activity's lifecycle and starts a timer that shows
 * a hint at 10 seconds and ends the scan with a dialog at 20 seconds. An account store's state
 * flow, collected while the activity is started, shows progress and either finishes the activity
 * or opens the not-assigned dialog, whose buttons go through ScanActionHandler. Exits go through
 * finishWithResult, which records an analytics event with the scan duration and sets the result.
 * onStop releases the camera and timer, so each onStart binds them again.
 */
package com.brisatro.myzio.android.register

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.widget.Toast
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.ButtonActions
import app.di.AnalyticsEvent
import app.di.AnalyticsTracker
import app.di.injectLogger
import app.register.CameraPermissionDialog
import app.register.CameraViewModel
import app.register.PreviewStateObserver
import account.AccountStore
import account.MonitorAssigned
import account.MonitorNotAssigned
import account.SerialSubmitted
import com.brisatro.myzio.android.AppDialog
import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.Content
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import provider.TextValue
import provider.asString
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class ScanBarcodeActivity : AppCompatActivity(), KoinComponent {
    companion object {
        val TAG = ScanBarcodeActivity::class.simpleName!!

        /**
         * '{1}' fixes the first part to a single character, so a match is ten characters long in
         * total.
         */
        val barcodePattern = "[ANSD]{1}[A-Z0-9]{9}".toRegex()

        /** The barcode kinds the monitor's label carries. */
        val retryPolicy: BarcodeScannerOptions = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_CODE_39, Barcode.FORMAT_DATA_MATRIX)
            .build()

        /**
         * Result code sent back when the store reports SerialSubmitted; finishWithResult counts
         * it, like RESULT_BARCODE_SCAN_REDUNDANT, as an aborted scan in analytics.
         */
        const val RESULT_BARCODE_SCAN_ABORT = 56872

        /**
         * Result code sent back when the store reports MonitorAssigned, together with that model's
         * message text.
         */
        const val RESULT_BARCODE_SCAN_REDUNDANT = 948576

        const val RESULT_BARCODE_SCAN_ABORT_ATTEMPTS_REACHED = 42335

        const val RESULT_BARCODE_SCAN_DISPATCH_INVALID_INPUT = 123453
    }

    internal val scanLogger = injectLogger(TAG)

    private val analyticsTracker: AnalyticsTracker by inject()

    /**
     * Its state flow drives the progress bar and decides whether the screen finishes or shows the
     * not-assigned dialog.
     */
    internal val scanRepository: AccountStore by inject()

    /**
     * Registered in onCreate; its callback starts the camera when the permission is granted and
     * otherwise finishes with RESULT_CANCELED.
     */
    internal lateinit var getCameraPermission: ActivityResultLauncher<String>

    /**
     * Overwritten on every bind with the first lens found, back before front.
     */
    private var cameraLensFacing = CameraSelector.LENS_FACING_BACK

    private lateinit var cameraProvider: ProcessCameraProvider

    private lateinit var cameraPreviewUseCase: Preview

    private lateinit var barcodeAnalysisUseCase: ImageAnalysis

    private lateinit var barcodeReticle: View

    internal lateinit var cameraPreview: PreviewView

    /**
     * releaseCamera shuts it down only after it has been assigned.
     */
    lateinit var barcodeAnalysisService: ExecutorService

    /**
     * startCamera creates a new scheduler each time it binds and keeps only the latest one here,
     * so only that one is shut down by releaseCamera.
     */
    private lateinit var uiHelperService: ScheduledExecutorService

    /**
     * -1 means the camera has not been bound yet; finishWithResult then reports a duration of 0
     * seconds.
     */
    internal var scanStartTime: Long = -1L

    private lateinit var progressBar: ProgressBar

    /**
     * Called from onStart, from the permission callback and from ScanActionHandler when the user
     * asks to scan again.
     */
    fun startCamera() {
        val viewModel = ViewModelProvider(this)[CameraViewModel::class.java]

        // The observer is tied to this activity's lifecycle and replaces the one an earlier start
        // added. A null provider is ignored, so nothing is bound until a real provider arrives.
        viewModel.cameraProvider.removeObservers(this)
        viewModel.cameraProvider.observe(this) { provider ->
            if (provider != null) {
                cameraProvider = provider
                // The permission is checked again because the provider can arrive after the check
                // that led here.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ::cameraProvider.isInitialized) {
                    barcodeReticle.visibility = View.VISIBLE

                    cameraPreviewUseCase = Preview.Builder()
                        .apply {
                            setTargetAspectRatio(AspectRatio.RATIO_4_3)
                        }
                        .build()
                        .apply {
                            setSurfaceProvider(cameraPreview.surfaceProvider)
                        }

                    // No analyzer is set here; the use case is handed to PreviewStateObserver
                    // below.
                    barcodeAnalysisUseCase = ImageAnalysis.Builder()
                        .apply {
                            setTargetAspectRatio(AspectRatio.RATIO_4_3)
                        }
                        .build()

                    // Select lensFacing depending on the available cameras
                    cameraLensFacing = when {
                        cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) -> CameraSelector.LENS_FACING_BACK
                        cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) -> CameraSelector.LENS_FACING_FRONT
                        else -> {
                            // Without any camera the activity finishes, and the return skips the
                            // timer and the binding.
                            finishWithResult(Activity.RESULT_CANCELED)
                            return@observe
                        }
                    }

                    // Removed first so that repeated starts do not stack observers on the preview
                    // stream.
                    cameraPreview.previewStreamState.removeObservers(this)
                    cameraPreview.previewStreamState.observe(this, PreviewStateObserver(this, barcodeAnalysisUseCase))

                    // Start of the clock used by both the timeout and the duration reported in
                    // finishWithResult.
                    scanStartTime = System.currentTimeMillis()

                    // Periodic UI helper task, every 10 seconds
                    val helperService = Executors.newSingleThreadScheduledExecutor()
                    uiHelperService = helperService
                    // Example: the first run at 10 s sees about 10000 ms elapsed and shows the
                    // hint; the second run at 20 s reaches 20000 ms and shows the timeout, whose
                    // releaseCamera shuts this scheduler down so no later runs fire.
                    helperService.scheduleAtFixedRate({
                        // 20000 ms is 20 seconds. From then on the not-assigned dialog ends the
                        // scan; before that a hint is shown. Both run on the UI thread.
                        if ((System.currentTimeMillis() - scanStartTime) >= 20000L) {
                            runOnUiThread { showScanTimeout() }
                        } else {
                            runOnUiThread { Toast.makeText(this, R.string.scan_barcode_help_message, Toast.LENGTH_LONG).show() }
                        }
                    }, 10000L, 10000L, TimeUnit.MILLISECONDS)

                    // Both use cases are bound together to this activity, so the camera follows
                    // its lifecycle.
                    cameraProvider.bindToLifecycle(
                        this,
                        CameraSelector.Builder()
                            .requireLensFacing(cameraLensFacing)
                            .build(),
                        cameraPreviewUseCase,
                        barcodeAnalysisUseCase
                    )
                }
            }
        }
    }

    /**
     * Every field is checked first because these lateinit values may never have been set, for
     * example when the permission was denied or no camera was found. A shutdown scheduled executor
     * drops its periodic tasks, which stops the timeout timer.
     */
    internal fun releaseCamera() {
        if (::cameraProvider.isInitialized) {
            cameraProvider.unbindAll()
        }
        if (::barcodeAnalysisService.isInitialized) {
            barcodeAnalysisService.shutdown()
        }
        if (::uiHelperService.isInitialized) {
            uiHelperService.shutdown()
        }
    }

    fun vibrate() {
        // VibratorManager exists only from API 31; older versions use the vibrator service
        // directly.
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            getSystemService(VIBRATOR_SERVICE) as Vibrator
        }

        // Vibrate for 500 milliseconds
        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analyticsTracker.track(AnalyticsEvent.ViewScanSerialNumber)

        setContentView(R.layout.activity_scan_barcode)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        // Add an up button to the action bar
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
        }

        // The non-null assertions make onCreate throw if the layout lacks one of these views.
        barcodeReticle = findViewById<View>(R.id.barcodeReticle)!!

        cameraPreview = findViewById<PreviewView>(R.id.cameraPreview)!!

        progressBar = findViewById<ProgressBar>(R.id.progressBar)!!

        // Registration has to happen here, because an activity result launcher must be registered
        // before the activity reaches STARTED.
        getCameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startCamera()
            } else {
                finishWithResult(Activity.RESULT_CANCELED)
            }
        }

        // Collection runs only while the activity is started and resumes with the current state on
        // each new start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                scanRepository.state.collect { state ->
                    progressBar.visibility = if (state.inProgress) View.VISIBLE else View.GONE

                    // Each emission is checked against every branch; a submitted serial ends the
                    // scan only once the work is no longer in progress.
                    if (!state.inProgress && state.model is SerialSubmitted) {
                        finishWithResult(RESULT_BARCODE_SCAN_ABORT)
                    }

                    (state.model as? MonitorNotAssigned)?.takeIf { !state.inProgress }?.let {
                        showDialog(it)
                    }

                    (state.model as? MonitorAssigned)?.takeIf { !state.inProgress }?.let {
                        // The message is resolved to text here and returned in the result's
                        // "scanResult" extra.
                        finishWithResult(RESULT_BARCODE_SCAN_REDUNDANT, it.message.asString(this@ScanBarcodeActivity))
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // onStop released the camera, so each start either binds again or asks for the permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            AppDialog(
                content = {
                    CameraPermissionDialog(activity = this@ScanBarcodeActivity)(this)
                }
            ).show(
                supportFragmentManager,
                AppDialog::class.simpleName
            )
        }
    }

    override fun onStop() {
        // The camera and timer are released before the activity stops, so no timeout fires while
        // it is hidden.
        releaseCamera()

        // Stopping while the dialog is shown ends the screen with RESULT_CANCELED.
        if (dialog?.isVisible == true) {
            finishWithResult(Activity.RESULT_CANCELED)
        }

        super.onStop()
    }

    override fun onSupportNavigateUp(): Boolean {
        finishWithResult(Activity.RESULT_CANCELED)

        // finishWithResult has already finished the activity, so false skips the default up
        // navigation.
        return false
    }

    /**
     * Holds the last dialog shown; showDialog replaces it without dismissing an earlier one.
     */
    private var dialog: AppDialog? = null

    /** The scan took 20 seconds without a serial: the not-assigned dialog ends it. */
    private fun showScanTimeout() {
        // SCAN_BARCODE and ENTER_MANUALLY are the actions ScanActionHandler turns into a restart
        // or a finish.
        showDialog(MonitorNotAssigned(
                heading = TextValue.Resource(R.string.monitor_not_assigned_title),
                message = TextValue.Resource(R.string.monitor_not_assigned_body),
                mainCta = ButtonActions.SCAN_BARCODE,
                subCta = ButtonActions.ENTER_MANUALLY))
        vibrate()
        // Releasing the camera here also stops the timer, so the timeout shows only once per
        // start.
        releaseCamera()
    }

    /**
     * Inside the content lambda, this is the dialog that ScanActionHandler dismisses before it
     * restarts the camera.
     */
    internal fun showDialog(message: MonitorNotAssigned) {
        dialog = AppDialog(
            content = {
                Content(
                    message,
                    onAction = ScanActionHandler(this, this@ScanBarcodeActivity),
                )
            }
        ).apply {
            show(
                supportFragmentManager,
                AppDialog::class.simpleName
            )
        }
    }

    /**
     * Both outcomes are decided by the code alone: ABORT and REDUNDANT are tracked as aborted, and
     * every other code, including RESULT_CANCELED, is tracked as success. The duration uses
     * integer seconds; a scan started 12700 ms earlier reports 12. The "scanResult" extra is null
     * unless a message is given.
     */
    fun finishWithResult(resultCode: Int, message: String? = null) {
        val isAbortResultCode = resultCode == RESULT_BARCODE_SCAN_ABORT

        val isRedundantResultCode = resultCode == RESULT_BARCODE_SCAN_REDUNDANT

        val durationSeconds = if (scanStartTime < 0L) 0L else (System.currentTimeMillis() - scanStartTime) / 1000L

        analyticsTracker.track(if (isAbortResultCode || isRedundantResultCode) AnalyticsEvent.ScanMonitorBarcodeAborted(durationSeconds) else AnalyticsEvent.ScanMonitorBarcodeSuccess(durationSeconds))

        setResult(resultCode, Intent().putExtra("scanResult", message))

        finish()
    }


}
