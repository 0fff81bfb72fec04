package app.profile

import api.Profile
import app.di.ClearTablesAction
import app.di.Database
import app.di.LoadProfileTransaction
import app.di.SaveProfileTransaction
import mvi.SyncChannel

/**
 * Each operation runs in its own database transaction. delete and changes have no effect.
 */
class ProfileStore(
    private val database: Database,
) : SyncChannel<Profile> {
    /**
     * key can only be null, since its type is Nothing?.
     */
    override fun load(key: Nothing?): Profile? {
        return database.database
            .transacter
            .transaction(LoadProfileTransaction(database), false)
    }

    override fun save(value: Profile) {
        database.database
            .transacter
            .transaction(SaveProfileTransaction(value, database), false)
    }

    /**
     * ProfileCache calls this before saving a profile with a different profileId.
     */
    override fun clear() {
        database.database
            .transacter
            .transaction(ClearTablesAction(database), false)
    }

    override fun delete(id: Long?) {
    }

    override fun changes(value: Profile?): List<Profile> {
        return emptyList()
    }
}
