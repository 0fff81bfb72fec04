/*
 * Sends a symptom to the store, choosing add or edit by the symptom's own id.
 */
package symptom

import api.Stateful
import api.Symptom

internal suspend fun SymptomRepository.logSymptom(entryId: Long, transaction: Symptom, utcOffset: String, token: String): Stateful {
    if (transaction.id <= 0) {
        // New records store utcOffset in serialNumber before being added; edits are sent
        // unchanged.
        val update = transaction.copy(serialNumber = utcOffset)
        logger.log ("logSymptom: add: $update")
        return store.addSymptom(entryId, update, token)
    }
    logger.log ("logSymptom: edit: $transaction")
    return store.editSymptom(entryId, transaction, token)
}
