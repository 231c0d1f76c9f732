/*
 * Marks whether the page has an active parking session or none.
 */
package com.alsaria.zap.parking.offstreet.sumarypage

sealed class ParkingSessionState {
    data object Active : ParkingSessionState()
    data object None : ParkingSessionState()
}
