/*
 * Account state shown when logout fails, with default heading and message string resources, a
 * logout main action and a cancel secondary action.
 */
package account

import app.di.ActionLabel
import app.di.ActionProvider
import app.di.ButtonActions
import app.di.Cta
import app.data.SymptomTextFactory
import com.brisatro.myzio.android.R
import provider.TextValue

/**
 * Every property has a default, so it can be built with no arguments.
 */
data class LogoutUnsuccessful(
    override val image: ActionLabel? = null,
    override val heading: TextValue = SymptomTextFactory.textValue(TextValue, R.string.logout_unsuccessful_heading),
    override val message: TextValue = SymptomTextFactory.textValue(TextValue, R.string.logout_unsuccessful_message),
    override val mainCta: Cta = ButtonActions.LOGOUT,
    override val subCta: Cta = ButtonActions.CANCEL,
) : AccountState(), ActionProvider
