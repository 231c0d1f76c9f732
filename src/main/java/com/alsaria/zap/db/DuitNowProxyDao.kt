/*
 * Room DAO for the duitnow table of DuitNow proxies. It offers bulk and by-id deletes, an insert
 * that fails on conflict, and two live queries sorted by name.
 */
package com.alsaria.zap.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alsaria.zap.db.model.DuitNowProxy
import kotlinx.coroutines.flow.Flow

@Dao
abstract class DuitNowProxyDao : BaseDao<DuitNowProxy>() {

    @Query(value = "DELETE FROM duitnow")
    abstract suspend fun deleteAll()

    /**
     * ABORT makes a duplicate key throw instead of returning -1, so the caller gets either the new
     * row id or an exception.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract suspend fun insertAndGetId(entity: DuitNowProxy): Long

    /**
     * When the flag is true every row passes; when it is false, rows whose proxyType is
     * CASA_ACCOUNT are dropped.
     */
    @Query(
        value = """ SELECT * FROM duitnow
        WHERE (:isDuitNowPayToAccountEnabled or proxyType != 'CASA_ACCOUNT')
        ORDER BY name
        """
    )
    abstract fun observeAccounts(isDuitNowPayToAccountEnabled: Boolean): Flow<List<DuitNowProxy>>

    @Query(
        value = """ SELECT * FROM duitnow
        WHERE (:isDuitNowPayToAccountEnabled or proxyType != 'CASA_ACCOUNT')
        and isActive = 1
        ORDER BY name
        """
    )
    /**
     * Uses the same flag filter as observeAccounts and also keeps only rows with isActive = 1.
     */
    abstract fun observeActiveAccounts(isDuitNowPayToAccountEnabled: Boolean): Flow<List<DuitNowProxy>>

    @Query(value = "DELETE from `duitnow` WHERE `id`=:id")
    abstract suspend fun deleteById(id: String)
}
