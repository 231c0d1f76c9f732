/*
 * Defines the three notification kinds for the parking summary page, including a HIDDEN value.
 */
package com.alsaria.zap.parking.offstreet.sumarypage

enum class ParkingSummaryPageNotification {
    LANE_DISRUPTION,
    PARKING_FEE_NOT_AVAILABLE,
    HIDDEN
}
