/*
 * Profile state used when no patient profile was fetched; besides the names it supplies the
 * no-connection image, message and secondary action, with no heading or main action unless given.
 */
package app.profile

import app.content.NoConnectionContent
import app.di.ButtonActionSource
import app.di.Cta
import app.di.ImageSource
import app.di.StatusKind
import provider.LabelResolver

data class ProfileNotAvailable(
    override val firstName: String,
    override val lastName: String,
    override val symptomLoggingEnabled: Boolean,
    override val image: ImageSource = StatusKind.NO_CONNECTION,
    override val heading: LabelResolver? = null,
    override val message: LabelResolver = NoConnectionContent.message,
    override val mainCta: Cta? = null,
    override val subCta: Cta = NoConnectionContent.subCta,
) : BaseProfile(), ButtonActionSource
