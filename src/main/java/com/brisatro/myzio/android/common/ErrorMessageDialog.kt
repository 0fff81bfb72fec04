package com.brisatro.myzio.android.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.di.ActionProvider
import app.di.ButtonAction
import app.symptoms.alertDialog
import provider.asString

/**
 * A prompt built from an ActionProvider: heading, message and its two Ctas. Either button hides
 * the dialog and reports its ButtonAction.
 */
@Composable
fun ErrorMessageDialog(
    provider: ActionProvider,
    visible: MutableState<Boolean>,
    onAction: (ButtonAction) -> Unit,
) {
    val main = provider.mainCta
    val sub = provider.subCta
    alertDialog(
        visible = visible,
        title = provider.heading?.asString(),
        text = provider.message?.asString(),
        ctaActionPrimary = main?.let { { onAction(it.action) } },
        ctaLabelPrimary = main?.label?.asString(),
        ctaActionSecondary = sub?.let { { onAction(it.action) } },
        ctaLabelSecondary = sub?.label?.asString(),
    )
}
