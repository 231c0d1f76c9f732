/*
 * Declares abstract StationFeature access, either by station id or for all rows. Writes take lists
 * of entities or ids, and there are bulk deletes and a reset.
 */
package com.alsaria.zap.db

import com.alsaria.zap.db.model.StationFeature
import kotlinx.coroutines.flow.Flow

abstract class StationFeatureDao : BaseDao<StationFeature>() {

    abstract suspend fun getFeaturesByStation(stationId: String): List<StationFeature>

    abstract fun observeFeaturesByStation(stationId: String): Flow<List<StationFeature>>

    abstract fun insertFeatures(entities: List<StationFeature>)

    abstract fun deleteFeaturesByIds(ids: List<String>)

    abstract fun deleteFeatures(ids: List<String>)

    abstract fun deleteAllFeatures()

    abstract fun resetAllFeatures()

    abstract fun observeFeatures(): Flow<List<StationFeature>>

    /**
     * Counts come in three forms: this suspend one, the blocking one below, and a Flow.
     */
    abstract suspend fun countFeatures(): Int

    abstract fun getFeatureCount(): Int

    abstract fun observeFeatureCount(): Flow<Int>
}
