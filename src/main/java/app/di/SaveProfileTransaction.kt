/*
 * Writes one api.Profile to the database, together with its active monitor if it has one. It is
 * shaped as a SQLDelight transaction body without a result, so the monitor and profile writes can
 * run in one transaction. The transaction argument is unused.
 */
package app.di

import api.Profile
import com.squareup.sqldelight.TransactionWithoutReturn

class SaveProfileTransaction(
    private val profile: Profile,
    private val database: Database,
) : (TransactionWithoutReturn) -> Unit {

    override fun invoke(@Suppress("unused") transaction: TransactionWithoutReturn) {
        // The monitor row is keyed to the profile's id. When there is no active monitor, nothing
        // is written or removed, so any earlier monitor row stays as it was.
        profile.activeMonitor?.also { monitor ->
            with (database.database) {
                monitorQueries.saveMonitor(
                    serialNumber = monitor.serialNumber,
                    id = profile.id,
                    activeMonitor = monitor.active,
                    startDate = monitor.startDate,
                    prescribedDuration = monitor.prescribedDuration,
                    monitorType = monitor.type,
                    orderType = monitor.orderType,
                    registrationVerified = monitor.registrationVerified,
                    symptomEntryAllowed = monitor.symptomEntryAllowed,
                )
            }
        }
        // The profile row is written on every call, after the monitor step.
        with (database.database) {
            profileQueries.saveProfile(
                id = profile.id,
                birthdate = profile.birthdate,
                firstName = profile.firstName,
                lastName = profile.lastName,
                username = profile.username,
                helpContentURL = profile.helpContentURL,
                registrationDateTime = profile.registrationDateTime,
                researchConsent = profile.researchConsent,
                researchConsentDateTime = profile.researchConsentDateTime,
            )
        }
    }
}
