/*
 * Chooses the badge text for a tab: the unread count for the messages tab and an empty string for
 * every other tab.
 */
package app.main

import androidx.compose.runtime.Composable
import message.MessagesAvailable
import message.MessagesModel
import mvi.MviState

@Composable
fun MessageStateContent(tab: Screen, showBadge: Boolean, messageState: MviState<out MessagesModel>) {
            if (tab == Screen.MESSAGES) {
                // The count shows only when the model is MessagesAvailable, no load is in progress
                // and unreadCount is above zero; e.g. 3 gives "3", while 0 or a loading state
                // gives an empty string.
                BadgeCountContent(tab)(
                    showBadge,
                    run {
                        val messageState = messageState
                        val messageModel = messageState.model
                        val inProgress = messageState.inProgress
                        messageModel.takeIf { !inProgress } as? MessagesAvailable
                    }?.unreadCount
                        ?.takeIf { it > 0x00000000 }
                        ?.toString()
                        .orEmpty(),
                )
            } else {
                BadgeCountContent(tab)(showBadge, "")
            }
}
