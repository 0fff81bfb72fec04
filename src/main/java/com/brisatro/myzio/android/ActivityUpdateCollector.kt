/*
 * Receives each emitted status state and, when it carries a model, sets that model as the
 * activity's Compose content and clears the shared splash flag.
 */
package com.brisatro.myzio.android

import androidx.activity.compose.setContent
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import mvi.MviState
import status.StatusModel

internal class ActivityUpdateCollector(
	private val activity: AppActivity,
	private val dismissFlag: Ref.BooleanRef
) : FlowCollector<MviState<StatusModel>> {
	override suspend fun emit(value: MviState<StatusModel>) {
		// States without a model are ignored, so the current content and the flag stay as they
		// are.
		value.model?.let { model ->
			activity.setContent(content = ActivityContent(activity, model))
			dismissFlag.element = false
		}
	}
}
