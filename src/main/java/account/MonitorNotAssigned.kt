/*
 * Account state for no assigned monitor; the heading, message and both calls to action have no
 * defaults and must be supplied.
 */
package account

import app.di.ActionLabel
import app.di.ButtonActionSource
import app.di.Cta
import provider.TextValue

data class MonitorNotAssigned(
    override val image: ActionLabel? = null,
    override val heading: TextValue,
    override val message: TextValue,
    override val mainCta: Cta,
    override val subCta: Cta,
) : AccountState(), ButtonActionSource
