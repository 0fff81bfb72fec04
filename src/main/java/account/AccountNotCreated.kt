/*
 * Account state holding a heading and two optional calls to action, with message and image fixed
 * at null; hashing and text output cover those fixed properties too.
 */
package account

import app.di.ActionLabel
import app.di.ButtonActionSource
import app.di.Cta
import provider.LabelResolver

data class AccountNotCreated(
    override val heading: LabelResolver?,
    override val mainCta: Cta?,
    override val subCta: Cta?
) : AccountState(),
    ButtonActionSource {

    /**
     * Declared in the body rather than the constructor, so the generated equals and copy leave it
     * out.
     */
    override val message: LabelResolver? = null
    override val image: ActionLabel? = null

    // Image and message take part in the hash like the other properties
    override fun hashCode(): Int {
        // Image is always null here, so the seed is 0; each later step multiplies by 31 and adds
        // the property's hash, or 0 for null.
        var result = image?.hashCode() ?: 0
        result = 31 * result + (heading?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (mainCta?.hashCode() ?: 0)
        return 31 * result + (subCta?.hashCode() ?: 0)
    }

    /**
     * Also prints the body properties, which the generated text would omit.
     */
    override fun toString(): String =
        "AccountNotCreated(image=$image, heading=$heading, message=$message, mainCta=$mainCta, subCta=$subCta)"
}
