/*
 * Room DAO for Cafe Mesra stores. It streams stores filtered by status and ranked for display, and
 * counts all stored rows.
 */
package com.alsaria.zap.db

import androidx.room.Dao
import androidx.room.Query
import com.alsaria.zap.db.model.CafeMesraStoreInfo
import kotlinx.coroutines.flow.Flow
import my.setel.client.model.StoreStatusEnum

@Dao
abstract class StoreDao2 : BaseDao<CafeMesraStoreInfo>() {

    /**
     * By default INACTIVE stores are excluded. The CASE ranks ACTIVE_TEMP_CLOSED first, then
     * ACTIVE_MORNING_CLOSED, ACTIVE and INACTIVE, and stores within a rank sort by distance and
     * then name. A status not listed gets NULL, which SQLite puts before rank 1.
     */
    @Query(
        value = "SELECT * from cafemesra WHERE status not in (:excludedStatuses) ORDER BY " +
            "CASE WHEN status like 'ACTIVE_TEMP_CLOSED' THEN 1 " +
            "WHEN status like 'ACTIVE_MORNING_CLOSED' THEN 2 " +
            "WHEN status like 'ACTIVE' THEN 3 " +
            "WHEN status like 'INACTIVE' THEN 4 END ASC, " +
            "distanceFromSearchLocation ASC, name ASC"
    )
    abstract fun observeStores(
        excludedStatuses: List<StoreStatusEnum> = listOf(StoreStatusEnum.INACTIVE),
    ): Flow<List<CafeMesraStoreInfo>>

    @Query(value = "SELECT COUNT() from cafemesra")
    abstract suspend fun countStores(): Int
}
