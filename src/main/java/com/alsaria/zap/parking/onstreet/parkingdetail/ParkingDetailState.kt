/*
 * Closed set of states holding one end-time string, a from/to string pair, or nothing, so a `when`
 * over them can be exhaustive.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

sealed class ParkingDetailState {
    data class EndsAt(val time: String) : ParkingDetailState()

    data class OperationRange(val from: String, val to: String) : ParkingDetailState()

    data object Empty : ParkingDetailState()
}
