/*
 * Treats a station as a subsidy station only when its id is listed as available and the flag is
 * true.
 */
package com.alsaria.zap.fuel.onetap

import com.alsaria.zap.db.model.Station
import com.alsaria.zap.model.launchdarkly.FuelSubsidyStations

private object IsSubsidyStation {
    suspend fun evaluate(station: Station?, subsidyStations: FuelSubsidyStations, flag: Boolean): Boolean {
        val stationId = station?.id
        val isAvailableStation = stationId?.let { subsidyStations.isFuelSubsidyAvailableStation(it) } ?: false
        return isAvailableStation && flag
    }
}
