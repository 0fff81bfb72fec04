package message

import com.brisatro.myzio.android.R
import resources.ScaleCalculator

// The message texts MessageStateMapper reads from ScaleCalculator.
val ScaleCalculator.messagesHeadingKey: Int get() = R.string.messages_heading
val ScaleCalculator.noMessagesKey: Int get() = R.string.messages_none
val ScaleCalculator.unreadHeadingKey: Int get() = R.string.messages_unread_heading
