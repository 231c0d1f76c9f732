/*
 * Fetches the station by id and publishes its store status to _stationStatus, using ACTIVE when
 * that status is null or the fetch fails.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.db.model.Station
import com.alsaria.zap.model.Either
import my.setel.client.model.stations.StationStatusEnum

internal suspend fun PayTabViewModel.updateStationStatus(station: Station) {
    when (val result = stationRepo.fetchStation(station.id)) {
        is Either.Value -> {
            _stationStatus.value = result.value.storeStatus ?: StationStatusEnum.ACTIVE
        }
        is Either.Failure -> {
            _stationStatus.value = StationStatusEnum.ACTIVE
        }
    }
}
