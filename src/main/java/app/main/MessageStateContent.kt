package app.main

import message.MessagesAvailable
import message.MessagesModel
import mvi.MviState

class MessageStateContent(val tab: Screen, val showBadge: Boolean, val messageState: MviState<MessagesModel>) :
    (h1.i_2, Int) -> Unit {
    override fun invoke(
        composer: h1.i_2,
        p5: Int
    ) {
        if (((p5 and 0x0000000b) == 0x00000002) && composer.s()) {
            composer.x()
        } else {
            // Only the messages tab can show a count. Other tabs always pass an empty string.
            if (tab == Screen.MESSAGES) {
                composer.e(-1320832128)
                o1.b_2.c(
                    -911746049, BadgeCountContent(tab), true,
                ).a0(
                    showBadge,
                    run {
                        val messageState = messageState
                        val messageModel = messageState.model
                        val inProgress = messageState.inProgress
                        // A count appears only when loading has finished, the model is
                        // MessagesAvailable and unreadCount is above zero. For example, 3 shows
                        // "3" and 0 shows an empty string.
                        messageModel.takeIf { !inProgress } as? MessagesAvailable
                    }?.unreadCount
                        ?.takeIf { it > 0x00000000 }
                        ?.toString()
                        .orEmpty(),
                    composer,
                    0x00000000,
                )
                composer.G()
            } else {
                composer.e(-1320832001)
                o1.b_2.c(
                    -911746049, BadgeCountContent(tab), true,
                ).a0(showBadge, "", composer, 0x00000030)
                composer.G()
            }
        }
    }
}
