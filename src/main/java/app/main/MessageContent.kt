package app.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.data.resource
import app.profile.BaseProfile
import app.symptoms.TopBarWithTitle
import com.brisatro.myzio.android.R
import message.MessagesAvailable
import message.MessagesModel
import message.MessagesNotAvailable
import mvi.MviState
import provider.LabelResolver
import provider.asString

@Composable
fun MessageContent(
    messageState: MviState<out MessagesModel>,
    profileState: MviState<BaseProfile>,
    selectedTab: Screen,
    onRetry: () -> Unit,
) {
    val tab = selectedTab
    val contentState = profileState
            // Ordinal 0 shows the profile header, ordinal 2 the messages heading.
            when (tab.ordinal) {
                // Branches follow Screen declaration order, so reordering its constants changes
                // which tab gets which header.
                0 -> {
                    val contentState = contentState.model
                    // With no profile model yet, no header is drawn.
                    if (contentState != null) {
                        WelcomeHeader(contentState, onRetry)
                    }
                }

                2 -> {
                    // The heading falls back in order: available heading, not-available heading,
                    // then the messages title. While inProgress is true every candidate is
                    // null, so the title is shown.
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
                        ?: LabelResolver.resource(R.string.messages_title)

                    TopBarWithTitle(
                        it.asString(),
                    )
                }

                else -> {
                    // Every other tab shows its own titleRes string.
                    TopBarWithTitle(
                        stringResource(tab.titleRes),
                    )
                }
            }
}
