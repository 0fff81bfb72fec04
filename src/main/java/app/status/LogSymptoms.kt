/*
 * Supplies the log-symptoms screen content with every field defaulted. It uses the LOG_SYMPTOMS
 * topic image, a heading and message resolved through SymptomTextFactory, and a continue button.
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
 * Unlike GetHelp, it defaults its secondary action to a skip button.
 */
data class LogSymptoms(
    override val image: ActionLabel? = GuideTopic.LOG_SYMPTOMS,
    override val heading: LabelResolver? = SymptomTextFactory.resource(
        LabelResolver.Companion, ScaleCalculator.logSymptomsHeading
    ),
    override val message: LabelResolver? = SymptomTextFactory.resource(
        LabelResolver.Companion, ScaleCalculator.logSymptomsMessage
    ),
    override val mainCta: Cta? = ButtonActions.continueButton,
    override val subCta: Cta? = ButtonActions.skip,
) : ActionProvider
