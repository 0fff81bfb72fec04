package app.content

import app.resources.ScaleCalculator
import provider.LabelResolver
import provider.TextValue

/** The last step of removing a monitor: sending the return kit. */
val returnKitStep: LabelResolver = TextValue.Resource(ScaleCalculator.returnKitStep)
