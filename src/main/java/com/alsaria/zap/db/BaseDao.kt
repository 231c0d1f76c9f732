/*
 * Gives every entity DAO blocking and suspending insert, update and delete, plus upsert helpers
 * built on them. Inserts ignore conflicts, so Room returns -1 for each skipped row in an id list
 * whose order matches the input. The upsert methods walk that list and update the entity at the
 * same index.
 */
package com.alsaria.zap.db

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

abstract class BaseDao<T> {
    /**
     * With IGNORE, a row whose key already exists is skipped, and its slot in the result holds -1
     * instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(vararg entities: T): List<Long>

    @Update
    abstract fun update(entity: T)

    @Delete
    abstract fun delete(entity: T)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertAllSuspend(entities: List<T>): List<Long>

    @Update
    abstract suspend fun updateSuspend(entity: T)

    @Delete
    abstract suspend fun deleteSuspend(entity: T)

    // Rows the insert ignores come back as -1 and are updated instead
    open suspend fun upsertAll(entities: List<T>) {
        val insertResult = insertAllSuspend(entities)
        for (i in insertResult.indices) {
            if (insertResult[i] == -1L) {
                updateSuspend(entities[i])
            }
        }
    }

    open fun upsert(vararg entities: T) {
        // Works the same way as upsertAll but blocks the caller. If three entities return [5, -1,
        // 7], only the second is passed to update.
        val insertResult = insert(*entities)
        for (i in insertResult.indices) {
            if (insertResult[i] == -1L) {
                update(entities[i])
            }
        }
    }

}
