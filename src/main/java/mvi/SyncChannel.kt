package mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * A local store of T values (settings, database tables) behind a repository.
 */
interface SyncChannel<T> {
    fun save(value: T)

    fun delete(id: Long?)

    fun clear()

    /** The value for key, or null. */
    fun load(key: Any?): T?

    /** The values that filter selects. */
    fun loadAll(filter: Any?): List<T>

    /** The stored values as they change; a store that cannot be observed gives an empty flow. */
    suspend fun observe(): Flow<*> = emptyFlow<T>()
}
