/*
 * Fetches the zones for a session, sorts them by priority and stores them. It uses the same
 * optional loading and error handling as the monthly pass loader. On failure, the stored zones are
 * left unchanged.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import base.BaseViewModel
import com.alsaria.zap.model.Either

internal suspend fun ParkingDetailViewModel.loadParkingZones(
    showLoading: Boolean,
    setLoadingState: BaseViewModel,
    handleError: Boolean,
    sessionId: String,
) {
    if (showLoading) {
        setLoadingState.setLoading(true)
    }

    when (val handle = streetParkingRepo.fetchDbklZones(sessionId)) {
        is Either.Value -> {
            _dbklZones.value = handle.value.sortedWith(ZonePriorityComparator())
        }
        is Either.Failure -> {
            if (handleError) setLoadingState.handleError(handle.error)
        }
    }

    if (showLoading) {
        setLoadingState.setLoading(false)
    }
}
