/*
 * ActionProvider state for a requested password reset; the image defaults to
 * AccountNotice.CHECK_EMAIL, while the heading, the message and both calls to action must be
 * given.
 */
package account

import app.di.AccountNotice
import app.di.ActionLabel
import app.di.ActionProvider
import app.di.Cta
import provider.TextValue

data class RequestPasswordResetSuccessful(
        override val image: ActionLabel? = AccountNotice.CHECK_EMAIL,
        override val heading: TextValue?,
        override val message: TextValue?,
        override val mainCta: Cta?,
        override val subCta: Cta?
) : AccountState(), ActionProvider
