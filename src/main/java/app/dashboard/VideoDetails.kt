/*
 * Describes one video card: action type, thumbnail URL, label and playable content.
 */
package app.dashboard

import api.ActionType
import app.onboarding.VideoContent
import provider.LabelResolver

data class VideoDetails(
    val videoType: ActionType,
    val imageUrl: String,
    val label: LabelResolver,
    val videoContent: VideoContent
)
