package account

import app.di.SettingsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import mvi.SyncChannel
import mvi.Unset

/**
 * Holds a single credentials pair; delete does nothing and loadAll always returns an empty list.
 */
class AccountSettingsStore(private val settings: SettingsStore) : SyncChannel<Credentials> {

    override fun save(value: Credentials) {
        settings.putString(SettingsStore.newUsername, value.username)
        settings.putString(SettingsStore.newPassword, value.password)
    }

    override fun delete(id: Long?) {}

    override fun loadAll(value: Credentials?): List<Credentials> = emptyList()

    override fun clear() {
        with(settings) {
            remove(SettingsStore.newUsername)
            remove(SettingsStore.newPassword)
        }
    }

    override suspend fun stream(): Flow<Unset<Credentials>> {
        // Each call builds a new flow holding only Unset(null), so later saves never reach it.
        return MutableStateFlow(Unset(null))
    }

    /**
     * The argument is ignored; both values are read straight from settings.
     */
    override fun load(value: Credentials?): Credentials {

        val username = settings.getString(SettingsStore.newUsername)
        val password = settings.getString(SettingsStore.newPassword)

        return Credentials(username, password)
    }

}
