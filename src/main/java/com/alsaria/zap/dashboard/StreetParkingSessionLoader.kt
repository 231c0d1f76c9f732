/*
 * Looks up existing street parking sessions for the chosen location and tells the location screen
 * to confirm against one or add a new session.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import my.setel.client.model.parking.streetparking.StreetParkingData

internal suspend fun DashboardViewModel.StreetParkingSessionLoader(
    showLoading: Boolean,
    checkError: Boolean,
    data: StreetParkingData
) {
    if (showLoading) {
        setLoading(true)
    }

    val result = streetParkingRepo.fetchSessions(data.id, true)

    if (result is Either.Value) {
        val sessions = result.value
        if (sessions.isNotEmpty()) {
            val session = sessions.first()
            // Only the first session is passed on even when several exist.
            selectLocationEventFlow.emit(SelectParkingLocationAction.ShowMultipleSessionConfirmation(session, data))
        } else {
            selectLocationEventFlow.emit(SelectParkingLocationAction.AddNewSession(data))
        }
    }

    // With checkError false a failed fetch emits nothing and is ignored.
    if (checkError) {
        if (result is Either.Failure) {
            handleError(result.error)
        }
    }

    if (showLoading) {
        setLoading(false)
    }
}
