/*
 * Account state with a heading, message and main call to action. Its image is fixed to the
 * password-changed notice and its sub call to action is null. The custom hash and text include
 * both fixed values.
 */
package account

import app.di.AccountNotice
import app.di.ActionLabel
import app.di.ActionProvider
import app.di.Cta
import provider.LabelResolver

data class ResetPasswordSuccessful(
    override val heading: LabelResolver?,
    override val message: LabelResolver?,
    override val mainCta: Cta?,
) : AccountState(), ActionProvider {

    /**
     * Being a body property, it is left out of the generated equals and copy and is identical on
     * every instance.
     */
    override val image: ActionLabel? = AccountNotice.PASSWORD_CHANGED
    override val subCta: Cta? = null

    // Image and sub CTA take part in the hash like the other properties
    override fun hashCode(): Int {
        // Because image never varies, only heading, message and main call to action change the
        // result. Each step multiplies by 31 and adds a hash, or 0 for null.
        var result = image?.hashCode() ?: 0
        result = 31 * result + (heading?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (mainCta?.hashCode() ?: 0)
        return 31 * result + (subCta?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ResetPasswordSuccessful(image=$image, heading=$heading, message=$message, mainCta=$mainCta, subCta=$subCta)"
}
