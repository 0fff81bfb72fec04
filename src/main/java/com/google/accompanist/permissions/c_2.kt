/*
 * Effect body that attaches the Compose result launcher to the permission state, so
 * launchPermissionRequest can use it, and returns b_2 built on that state.
 */
package com.google.accompanist.permissions

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class c_2(
    private val state: a_2,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        state.launcher = launcher
        return b_2(state)
    }
}
