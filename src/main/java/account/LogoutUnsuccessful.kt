package account

import app.di.ActionLabel
import app.di.ActionProvider
import app.di.ButtonActions
import app.di.Cta
import app.data.SymptomTextFactory
import provider.TextValue
import resources.ScaleCalculator

/**
 * Every field has a default, so LogoutUnsuccessful() alone gives the logout-unsuccessful text,
 * logout as main action, cancel as secondary.
 */
data class LogoutUnsuccessful(
    override val image: ActionLabel? = null,
    override val heading: TextValue = SymptomTextFactory.textValue(TextValue, ScaleCalculator.logoutUnsuccessfulHeading),
    override val message: TextValue = SymptomTextFactory.textValue(TextValue, ScaleCalculator.logoutUnsuccessfulMessage),
    override val mainCta: Cta = ButtonActions.logout,
    override val subCta: Cta = ButtonActions.cancel,
) : NativeBarcodeDetector(), ActionProvider
