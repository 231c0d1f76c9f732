/*
 * Declares abstract storage of StationFeatureKey records, inserted as a list and deleted by
 * station id.
 */
package com.alsaria.zap.db

import app.model.StationFeatureKey

abstract class StationRecordDao : BaseDao<StationFeatureKey>() {
    abstract fun deleteForStation(stationId: String)

    abstract fun insertRecords(entities: List<StationFeatureKey>)
}
