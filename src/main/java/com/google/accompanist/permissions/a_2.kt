/*
 * Tracks one runtime permission's state for Compose. The status lives in a snapshot state seeded
 * at construction and recomputed by d_2 after a request result. Requests go through a launcher
 * that c_2 attaches when its effect runs, and requesting before that happens throws.
 */
package com.google.accompanist.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat

internal class a_2(
    override val permission: String,
    private val context: Context,
    private val activity: Activity
) : PermissionState {

    internal var launcher: ActivityResultLauncher<String>? = null

    /**
     * Computed once at construction; later changes come from writes to this state.
     */
    internal val statusState: MutableState<PermissionStatus> = mutableStateOf(computeStatus())

    override val status by statusState

    override fun launchPermissionRequest() {
        launcher?.launch(permission)
            ?: throw IllegalStateException("ActivityResultLauncher cannot be null")
    }

    /**
     * Granted when the check passes; otherwise Denied carries whether a rationale should be shown.
     */
    internal fun computeStatus(): PermissionStatus = if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
        PermissionStatus.Granted
    } else {
        val hasShown =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)) {
                false
            } else {
                activity.shouldShowRequestPermissionRationale(permission)
            }
        PermissionStatus.Denied(hasShown)
    }
}
