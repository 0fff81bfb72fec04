/*
 * Stores one pair of credentials in SettingsStore under the NewUsername and NewPassword keys. save
 * writes both strings, load reads them back, and clear removes both keys. delete does nothing, and
 * loadAll always returns an empty list.
 */
package account

import app.di.AppSettings
import app.di.SettingsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import mvi.SyncChannel
import mvi.Unset

class AccountSettingsStore(private val settings: SettingsStore) : SyncChannel<Credentials> {

    override fun save(value: Credentials) {
        settings.putString(AppSettings.NewUsername, value.username)
        settings.putString(AppSettings.NewPassword, value.password)
    }

    override fun delete(id: Long?) {}

    override fun loadAll(value: Any?): List<Credentials> = emptyList()

    override fun clear() {
        with(settings) {
            remove(AppSettings.NewUsername)
            remove(AppSettings.NewPassword)
        }
    }

    override suspend fun observe(): Flow<Unset<Credentials>> {
        // Each call creates a fresh flow holding Unset(null), so later saves never reach its
        // observers.
        return MutableStateFlow(Unset(null))
    }

    /**
     * The argument is ignored; both values are read straight from settings, and null is returned
     * while either is missing.
     */
    override fun load(value: Any?): Credentials? {

        val username = settings.getString(AppSettings.NewUsername) ?: return null
        val password = settings.getString(AppSettings.NewPassword) ?: return null

        return Credentials(username, password)
    }

}
