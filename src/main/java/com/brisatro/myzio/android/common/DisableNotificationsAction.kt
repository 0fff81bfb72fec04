/*
 * Dismiss-button handler: it sets the shared open state to false, which closes the modal, then
 * reports false.
 */
package com.brisatro.myzio.android.common

import androidx.compose.runtime.MutableState

internal class DisableNotificationsAction(
    val enabledState: MutableState<Boolean>,
    val onEnabledChange: (Boolean) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        enabledState.value = false
        onEnabledChange(false)
    }
}
