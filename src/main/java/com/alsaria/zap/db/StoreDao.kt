/*
 * Declares abstract StoreInfo access: a suspend count, a suspend lookup by id that may return
 * null, and a Flow of stores for one station.
 */
package com.alsaria.zap.db

import com.alsaria.zap.db.model.StoreInfo
import kotlinx.coroutines.flow.Flow

abstract class StoreDao : BaseDao<StoreInfo>() {

    abstract suspend fun countStores(): Int

    abstract suspend fun getStoreById(storeId: String): StoreInfo?

    abstract fun observeStoresByStation(stationId: String): Flow<List<StoreInfo>>
}
