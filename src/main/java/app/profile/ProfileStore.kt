/*
 * Persists the one patient profile in the database, running each load, save and clear inside a
 * database transaction built from the app's transaction objects. ProfileCache loads it once to
 * seed its memory copy and calls save and clear whenever the profile changes.
 */
package app.profile

import api.Profile
import app.di.ClearTablesAction
import app.di.Database
import app.di.LoadProfileTransaction
import app.di.SaveProfileTransaction
import mvi.SyncChannel

class ProfileStore(
    private val database: Database,
) : SyncChannel<Profile> {
    /**
     * key is not used; there is one stored profile.
     */
    override fun load(key: Any?): Profile? {
        return database.database
            .transactionWithResult(bodyWithReturn = LoadProfileTransaction(database))
    }

    override fun save(value: Profile) {
        database.database
            .transaction(body = SaveProfileTransaction(value, database))
    }

    override fun clear() {
        database.database
            .transaction(body = ClearTablesAction(database))
    }

    override fun delete(id: Long?) {
    }

    override fun loadAll(value: Any?): List<Profile> {
        return emptyList()
    }
}
