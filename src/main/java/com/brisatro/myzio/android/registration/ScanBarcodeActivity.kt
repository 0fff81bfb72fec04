/*
 * Hosts the camera barcode scan for registration and returns its outcome to the calling activity.
 * On each start it checks the camera permission and then either observes the scan view model's
 * state or shows a permission dialog; if the permission is granted later, the launcher callback
 * starts observing. Camera binding is launched in a coroutine on each resume, and each pause
 * releases the camera provider and executors. Every exit through finishWithResult logs a completed
 * or abandoned scan, then returns the scan text and an optional disclaimer name in the result
 * Intent.
 */
package com.brisatro.myzio.android.registration

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.widget.ProgressBar

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.biometric.t_2
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.lifecycleScope

import analytics.AnalyticsTracker
import analytics.Loggers
import analytics.ScanAbandoned
import analytics.ScanCompleted
import analytics.ScanErrorShown
import analytics.ScanScreenShown

import com.brisatro.myzio.android.R
import com.brisatro.myzio.android.common.AppDialog

import d.d_2

import disclaimer.DisclaimerKind

import errors.ScanError

import f.e_2

import gc.c_2

import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

import kotlinx.coroutines.launch

import l8.z7_2

import org.koin.android.ext.android.get

import qh.a_2

import scan.ScanViewModel

import x.c1_2
import x.e0_2

class ScanBarcodeActivity : AppCompatActivity(), a_2 {
    private val scanLogger by Loggers.create(this, classTag)
    lateinit var cameraProvider: ProcessCameraProvider
    lateinit var imageAnalysis: c1_2
    lateinit var previewUseCase: e0_2
    lateinit var barcodeAnalysisService: ExecutorService
    lateinit var uiHelperService: ScheduledExecutorService
    var scanStatus = 1
    /**
     * A negative value means no start time was recorded, and logScanEvent then reports zero
     * seconds.
     */
    var scanStartTime = -1L
    /**
     * Resolved from Koin on first use; SYNCHRONIZED lets only one thread run the lookup, so every
     * caller sees the same tracker.
     */
    private val analyticsTrackerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AnalyticsTracker>() }
    /**
     * Resolved lazily from Koin in the same way as the analytics tracker.
     */
    private val uiHelperLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ScanError>() }
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    lateinit var cameraPreview: PreviewView
    lateinit var barcodeReticle: View
    lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsTrackerLazy.value.track(ScanScreenShown)
        setContentView(R.layout.activity_scan_barcode)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            n(true)
            p()
        }
        cameraPreview = findViewById(R.id.cameraPreview)
        barcodeReticle = findViewById(R.id.barcodeReticle)
        progressBar = findViewById(R.id.progressBar)
        // Registered in onCreate because activity result launchers must be registered before the
        // activity starts; a denial does nothing here.
        permissionLauncher = registerForActivityResult(d_2(0)) { granted ->
            if (granted) observeViewModel()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinding on every resume pairs with releaseResources in onPause, so the camera is bound
        // again after each pause.
        lifecycleScope.launch { bindCamera(this@ScanBarcodeActivity) }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation ends the scan like back: a cancelled result with null scan text and no
        // disclaimer.
        finishWithResult(Activity.RESULT_CANCELED, null, null)
        return false
    }

    override fun onBackPressed() {
        finishWithResult(Activity.RESULT_CANCELED, null, null)
    }

    override fun onStart() {
        super.onStart()
        // Checked on every start; because observeViewModel removes earlier observers first,
        // repeating it does not stack observers.
        if (d4.f_2.a(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) observeViewModel()
        else AppDialog {
            CameraPermissionDialog(this@ScanBarcodeActivity)
        }.o(supportFragmentManager, AppDialog::class.simpleName)
    }

    override fun onPause() {
        super.onPause()
        releaseResources()
        // When finishing, finishWithResult has already logged the outcome, so this skip prevents a
        // second event.
        if (!isFinishing) logScanEvent(false)
    }

    override fun getKoin(): t_2 = z7_2.k()

    fun finishWithResult(resultCode: Int, scanResult: String?, showAtDisclaimer: DisclaimerKind?) {
        // These result codes count as a successful scan
        logScanEvent(resultCode == 948576 || resultCode == 56872)
        // scanResult is always put, even when null; the disclaimer is stored by enum name, so the
        // receiver must map it back from the name.
        setResult(resultCode, Intent().apply {
            putExtra("scanResult", scanResult)
            showAtDisclaimer?.let { putExtra("showAtDisclaimer", it.name) }
        })
        finish()
    }

    fun logScanEvent(didSucceed: Boolean) {
        // Integer division truncates: a start at 10000 ms and a log at 13750 ms give 3750 / 1000 =
        // 3 seconds.
        val secondsToScan = if (scanStartTime < 0L) 0L else (System.currentTimeMillis() - scanStartTime) / 1000
        analyticsTrackerLazy.value.track(if (didSucceed) ScanCompleted(secondsToScan) else ScanAbandoned(secondsToScan))
    }

    fun showErrorDialog(state: ScanError) {
        // Tracked before the dialog check, so the error is counted even when no dialog is shown.
        analyticsTrackerLazy.value.track(ScanErrorShown(state.message?.resolve(this).orEmpty()))
        if (!supportFragmentManager.G) AppDialog {
            ScanErrorDialog(state, this@ScanBarcodeActivity)
        }.o(supportFragmentManager, AppDialog::class.simpleName)
    }

    fun observeViewModel() {
        val scanStateData = e_2(this).k(ScanViewModel::class.java).scanState.value
        // Removing earlier observers lets both onStart and the permission callback call this
        // without duplicate deliveries to handleScanState.
        scanStateData.removeObservers(this)
        scanStateData.observe(this) { handleScanState(this, it) }
    }

    fun releaseResources() {
        // Camera binding is launched asynchronously in onResume, so onPause can run before these
        // fields are set. The guards prevent UninitializedPropertyAccessException.
        if (::cameraProvider.isInitialized) cameraProvider.c()
        // shutdown stops new tasks but lets tasks already submitted finish.
        if (::barcodeAnalysisService.isInitialized) barcodeAnalysisService.shutdown()
        if (::uiHelperService.isInitialized) uiHelperService.shutdown()
    }

    fun vibrateDevice() {
        // From API 31 (S) the default vibrator comes from VibratorManager; older versions use
        // VIBRATOR_SERVICE directly.
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        else getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // A single 500 ms pulse at the device's default strength.
        vibrator!!.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    companion object {
        @JvmField val classTag = ScanBarcodeActivity::class.simpleName!!
        /**
         * Matches one of A, N, S or D followed by nine uppercase letters or digits, ten characters
         * in all, for example "S4K9Z0017B".
         */
        @JvmField val barcodePattern = Regex("[ANSD]{1}[A-Z0-9]{9}")
        @JvmField val barcodeOptions = c_2(16 or 2, null)
    }
}
