/*
 * Renders an ActionProvider as a confirmation dialog, passing its optional icon, heading, message
 * and two call-to-action buttons to confirmDialog, and forwarding a button's action to onAction
 * when it is clicked.
 */
package com.brisatro.myzio.android.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import dialog.confirmDialog
import app.di.ActionProvider
import app.di.ButtonAction
import provider.asString

/**
 * Shows the given app content with its icon, texts and call-to-action buttons.
 */
@Composable
fun Content(
    appContent: ActionProvider,
    visible: MutableState<Boolean> = remember { mutableStateOf(true) },
    enabled: Boolean = true,
    onAction: (ButtonAction) -> Unit,
) {
    // A missing mainCta or subCta yields null for both its click handler and its label. The
    // default visible state starts true, so the dialog shows on first composition.
    confirmDialog(
        visible = visible,
        enabled = enabled,
        icon = appContent.image?.iconResource(),
        title = appContent.heading?.asString(),
        body = appContent.message?.asString(),
        onPrimaryClick = appContent.mainCta?.let { cta -> { onAction(cta.action) } },
        primaryCta = appContent.mainCta?.label?.asString(),
        onSecondaryClick = appContent.subCta?.let { cta -> { onAction(cta.action) } },
        secondaryCta = appContent.subCta?.label?.asString(),
    )
}
