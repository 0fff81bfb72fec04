/*
 * Gives common screens and helpers the names that other areas call them by. Each function forwards
 * its arguments to one composable or function, sometimes renaming or reordering them. None keeps
 * state of its own, except that EnableNotificationsContent can remember a default open flag.
 */
package com.brisatro.myzio.android.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.di.ActionLabel
import app.di.ActionProvider
import app.di.ButtonAction
import app.onboarding.VideoContent

// The common screens under the names other areas call them by.

/** Labels of the preview video list in VideoContent.kt. */
internal const val STEP_TWO_LABEL = "Step 2"
/**
 * Both labels are literal text, not string resources.
 */
internal const val STEP_THREE_LABEL = "Step 3"

/** The forced-update prompt: the status's heading, message and update button in the app dialog. */
@Composable
fun AppUpdateScreen(appContent: ActionProvider, dismissible: Boolean = true, onAction: (ButtonAction) -> Unit) =
    Content(appContent, enabled = dismissible, onAction = onAction)

/**
 * AppUpdateScreen passes only its dismissible flag as Content's enabled. This one instead passes
 * its state as Content's second argument, and its callback as onAction.
 */
@Composable
fun AppContentScreen(account: ActionProvider, showEnterSerialViewed: MutableState<Boolean>, onDismiss: (ButtonAction) -> Unit) =
    Content(account, showEnterSerialViewed, onAction = onDismiss)

/**
 * Forwards to TitledScreen with the same arguments in TitledScreen's order; subtitle may be left
 * null.
 */
@Composable
fun WebContentScreen(modifier: Modifier = Modifier, title: String, subtitle: String? = null, onBack: () -> Unit = NoOpAction) =
    TitledScreen(modifier, title, subtitle, onBack)

/**
 * Passes its arguments straight through to VideoContentScreen; errorMessage defaults to null.
 */
@Composable
fun VideoScreen(videoContent: VideoContent, modifier: Modifier = Modifier, onPlayVideo: (url: String) -> Unit, onClose: () -> Unit, errorMessage: String? = null) =
    VideoContentScreen(videoContent, modifier, onPlayVideo, onClose, errorMessage)

/**
 * The default state is remembered, so it lasts across recompositions. A caller that passes its own
 * state decides when the content is open.
 */
@Composable
fun EnableNotificationsContent(isOpen: MutableState<Boolean> = remember { mutableStateOf(true) }, onEnableNotifications: (Boolean) -> Unit) =
    EnableNotificationsScreen(isOpen, onEnableNotifications)

/**
 * Forwards to the parseBirthdate extension, so whatever that does with bad text happens here too.
 */
fun parseDate(text: String) = text.parseBirthdate()

/**
 * The member's call has a receiver, so it resolves to the ActionLabel extension IconWithText and
 * not to the member itself.
 */
object StatusIcons {
    // By default the icon is centred and scaled to fit.
    @Composable
    fun IconWithText(label: ActionLabel, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center, contentScale: ContentScale = ContentScale.Fit) =
        label.IconWithText(modifier, alignment, contentScale)
}
