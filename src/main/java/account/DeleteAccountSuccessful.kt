/*
 * Account state for a finished account deletion that also acts as an action provider; the image
 * defaults to the account-deleted notice.
 */
package account

import app.di.ActionLabel
import app.di.ActionProvider
import app.di.Cta
import app.di.NoticeKind
import provider.TextValue

internal data class DeleteAccountSuccessful(
    override val heading: TextValue?,
    override val message: TextValue?,
    override val mainCta: Cta?,
    override val subCta: Cta? = null,
    override val image: ActionLabel? = NoticeKind.ACCOUNT_DELETED,
) : AccountState(),
    ActionProvider
