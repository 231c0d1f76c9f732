/*
 * Declares abstract Station reads: Flows of all, listed and favourite stations or of one by id,
 * plus a suspend lookup and a suspend count.
 */
package com.alsaria.zap.db

import com.alsaria.zap.db.model.Station
import kotlinx.coroutines.flow.Flow

abstract class StationDao : BaseDao<Station>() {

    abstract fun observeStations(): Flow<List<Station>>

    abstract suspend fun getStationById(stationId: String): Station?

    abstract fun observeStation(stationId: String): Flow<Station?>

    /**
     * Unlike getStationById, this is not suspend and its result is not nullable.
     */
    abstract fun findStation(stationId: String): Station

    // STATION LIST
    abstract fun getStations(): Flow<List<Station>?>

    // FAVOURITE STATION LIST
    abstract fun getFavouriteStations(): Flow<List<Station>?>

    abstract suspend fun countStations(): Int
}
