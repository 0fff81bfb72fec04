/*
 * Supplies the get-help screen content with every field defaulted. It uses the GET_HELP topic
 * image, a heading and message resolved through SymptomTextFactory, and a continue button.
 */
package app.status

import app.data.SymptomTextFactory
import app.di.ActionLabel
import app.di.ActionProvider
import app.di.ButtonActions
import app.di.Cta
import app.di.GuideTopic
import provider.LabelResolver
import app.strings.ScaleCalculator

/**
 * It is only an ActionProvider, so it fits OnboardingRequired's page list.
 */
data class GetHelp(
    override val image: ActionLabel? = GuideTopic.GET_HELP,
    override val heading: LabelResolver? = SymptomTextFactory.resource(
        LabelResolver.Companion, ScaleCalculator.getHelpHeading
    ),
    override val message: LabelResolver? = SymptomTextFactory.resource(
        LabelResolver.Companion, ScaleCalculator.getHelpMessage
    ),
    override val mainCta: Cta? = ButtonActions.continueButton,
    override val subCta: Cta? = null,
) : ActionProvider
