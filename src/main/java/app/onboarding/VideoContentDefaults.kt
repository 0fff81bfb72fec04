package app.onboarding

import android.content.Context
import app.di.ButtonActions
import app.resources.ScaleCalculator
import provider.LabelResolver
import provider.TextValue

/** The step of removing a monitor that comes before returning the kit. */
val LabelResolver.Companion.returnPatchStep: LabelResolver get() = TextValue.Resource(ScaleCalculator.returnPatchStep)

/**
 * The device-specific content cards: patching is the device's video after the intro items, removing
 * is the device's video or help page with the removal steps as its message.
 */
object VideoContentDefaults {
    fun introItems(): List<ContentDetails> = CardFactory.buildGettingStartedSteps()

    fun patchingContent(content: ContentDetails, items: List<ContentDetails>): VideoContent =
        CardFactory.buildListCard(content, items)

    fun removingContent(content: ContentDetails, steps: List<LabelResolver>?): VideoContent = VideoContent(
        heading = TextValue.Resource(ScaleCalculator.removingTitle),
        message = steps?.let { StepsLabel(it) },
        mainCta = ButtonActions.DONE,
        items = listOf(content),
    )
}

/** The steps as numbered lines. */
private class StepsLabel(private val steps: List<LabelResolver>) : LabelResolver {
    override fun resolveLabel(context: Context): String =
        steps.mapIndexed { index, step -> "${index + 1}. ${step.resolveLabel(context)}" }.joinToString("\n")
}
