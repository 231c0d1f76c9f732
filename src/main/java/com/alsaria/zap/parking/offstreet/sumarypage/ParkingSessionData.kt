/*
 * Bundles the page's session state, an optional session and an optional list of disrupted lanes.
 */
package com.alsaria.zap.parking.offstreet.sumarypage

data class ParkingSessionData(
    val parkingSessionState: ParkingSessionState,
    val parkingSession: ParkingSession?,
    val disruptedLaneList: List<String>?
) {
    fun hasDisruptedLanes(): Boolean {
        // A null list and an empty list both count as having no disrupted lanes.
        return !disruptedLaneList.isNullOrEmpty()
    }
}
