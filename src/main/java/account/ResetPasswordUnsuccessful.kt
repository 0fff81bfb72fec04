/*
 * Failed-reset state whose heading, message and two calls to action may be null; the image
 * defaults to StatusKind.LINK_EXPIRED.
 */
package account

import app.di.ActionLabel
import app.di.ButtonActionSource
import app.di.Cta
import app.di.StatusKind
import provider.TextValue

data class ResetPasswordUnsuccessful(
    override val heading: TextValue?,
    override val message: TextValue?,
    override val mainCta: Cta?,
    override val subCta: Cta?,
    override val image: ActionLabel? = StatusKind.LINK_EXPIRED,
) : AccountState(), ButtonActionSource
