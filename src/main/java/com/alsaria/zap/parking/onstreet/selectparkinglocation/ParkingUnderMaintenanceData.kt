/*
 * Pairs a council name with a flag about multiple-council readiness.
 */
package com.alsaria.zap.parking.onstreet.selectparkinglocation

data class ParkingUnderMaintenanceData(
    val councilName: String,
    val isMultipleCouncilsReady: Boolean,
)
