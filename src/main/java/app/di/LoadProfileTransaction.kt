/*
 * Reads the stored profile and its monitor from the database and assembles an api.Profile from
 * them. Its function type matches a SQLDelight transaction body that returns a result, so both
 * queries can run inside one transaction. The transaction argument itself is never touched.
 */
package app.di

import api.Monitor
import api.Profile
import com.squareup.sqldelight.TransactionWithReturn

class LoadProfileTransaction(
    private val database: Database,
) : (TransactionWithReturn<Profile?>) -> Profile? {

    override fun invoke(@Suppress("unused") transaction: TransactionWithReturn<Profile?>): Profile? {
        // Only the first profile row is used, and any further rows are ignored.
        val profile =
            database.database.profileQueries
                .loadProfile()
                .executeAsList()
                .firstOrNull()

        // With no stored profile this returns null and never queries monitors.
        if (profile == null) return null

        // The monitor is looked up by the profile's id, and again only its first row counts.
        val monitor =
            database.database.monitorQueries
                .loadMonitor(profile.profileId)
                .executeAsList()
                .firstOrNull()

        return Profile(
            id = profile.profileId,
            birthdate = profile.birthdate,
            firstName = profile.firstName,
            lastName = profile.lastName,
            username = profile.username,
            helpContentURL = profile.helpContentURL,
            activeMonitor = monitor?.let {
                // When no monitor row exists, activeMonitor stays null instead of holding a
                // default Monitor.
                Monitor(
                    serialNumber = it.serialNumber,
                    active = it.activeMonitor,
                    startDate = it.startDate,
                    prescribedDuration = it.prescribedDuration,
                    type = it.monitorType,
                    orderType = it.orderType,
                    registrationVerified = it.registrationVerified,
                    symptomEntryAllowed = it.symptomEntryAllowed,
                )
            },
            registrationDateTime = profile.registrationDateTime,
            researchConsent = profile.researchConsent,
            researchConsentDateTime = profile.researchConsentDateTime,
        )
    }
}
