package app.main

import app.profile.BaseProfile
import app.symptoms.TopBarWithTitle
import message.MessagesAvailable
import message.MessagesInfo
import message.MessagesModel
import message.MessagesNotAvailable
import mvi.MviState

class MessageContent(
    val tab: Screen,
    val contentState: MviState<BaseProfile>,
    val messageState: MviState<MessagesModel>,
    val onRetry: () -> Unit,
    val changedFlags: Int,
) : (h1.i_2, Int) -> Unit {
    override fun invoke(
        composer: h1.i_2,
        p5: Int
    ) {
        // The body is skipped through composer.x() only when p5 has bit 0x2 set, bits 0x1 and 0x8
        // clear, and composer.s() returns true.
        if (((p5 and 0x0000000b) == 0x00000002) && composer.s()) {
            composer.x()
        } else {
            // Ordinal 0 shows the profile header, ordinal 2 the messages heading.
            when (tab.ordinal) {
                // Branches follow Screen declaration order, so reordering its constants changes
                // which tab gets which header.
                0 -> {
                    composer.e(-1765238770)
                    val contentState = contentState.model
                    // With no profile model yet, no header is drawn, but the group opened above
                    // still closes.
                    if (contentState != null) {
                        // Example: with bit 24 set in changedFlags, (0x1000000 shr 18) and 0x70
                        // gives 0x40, and or 0x8 gives 0x48.
                        WelcomeHeader(contentState, onRetry, composer, (changedFlags shr 18) and 0x00000070 or 0x00000008)
                    }
                    composer.G()
                }

                2 -> {
                    composer.e(-1765238556)
                    // The heading falls back in order: available heading, not-available heading,
                    // info label, then a fixed string. While inProgress is true every candidate is
                    // null, so the fixed string is shown.
                    val it = run {
                        val messageState = messageState
                        val messageModel = messageState.model
                        val inProgress = messageState.inProgress
                        messageModel.takeIf { !inProgress } as? MessagesAvailable
                    }?.heading
                        ?: run {
                            val messageState = messageState
                            val messageModel = messageState.model
                            val inProgress = messageState.inProgress
                            messageModel.takeIf { !inProgress } as? MessagesNotAvailable
                        }?.heading
                        ?: run {
                            val messageState = messageState
                            val messageModel = messageState.model
                            val inProgress = messageState.inProgress
                            messageModel.takeIf { !inProgress } as? MessagesInfo
                        }?.label
                        ?: b8.u9_2.m(zd.f.v1, t7.a_2.c5)

                    TopBarWithTitle(
                        a1.o0_2.z0(it, composer),
                        false,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        30
                    )
                    composer.G()
                }

                else -> {
                    composer.e(-1765238466)
                    // Every other tab shows its own titleRes string.
                    TopBarWithTitle(
                        t7.a_2.I(tab.titleRes, composer),
                        false,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        30
                    )
                    composer.G()
                }
            }
        }
    }
}
