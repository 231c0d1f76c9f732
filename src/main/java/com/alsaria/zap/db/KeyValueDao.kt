/*
 * Room DAO over the keyvalue table of AppVariable rows, with deletes, a row count and live lookups
 * by key.
 */
package com.alsaria.zap.db

import androidx.room.Dao
import androidx.room.Query
import app.model.AppVariable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

@Dao
abstract class KeyValueDao : BaseDao<AppVariable>() {

    /**
     * This delete is blocking, not suspending, so Room rejects it on the main thread unless the
     * database allows main-thread queries.
     */
    @Query(value = "DELETE from keyvalue WHERE `key`=:key")
    abstract fun deleteByKey(key: String)

    @Query(value = "DELETE from keyvalue")
    abstract suspend fun deleteAll()

    @Query(value = "SELECT * from keyvalue WHERE `key`=:key LIMIT 1")
    abstract fun queryByKey(key: String): Flow<AppVariable?>

    @Query(value = "SELECT * from keyvalue")
    abstract fun observeAll(): Flow<List<AppVariable>>

    @Query(value = "SELECT COUNT() from keyvalue")
    abstract suspend fun countEntries(): Int

    /**
     * Drops the null emissions that queryByKey sends while the key is absent. Collectors see only
     * stored values and simply wait until the key exists.
     */
    fun observeByKey(key: String): Flow<AppVariable?> = queryByKey(key).filterNotNull()
}
