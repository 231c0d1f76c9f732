/*
 * Input for building parking banners; the monthly variant carries pass status, next pass dates,
 * summons count and purchase permission.
 */
package com.alsaria.zap.parking

import my.setel.client.model.parking.streetparking.NextMultiMonthlyPass

sealed class ParkingInput {
    data class MonthlyParkingInput(
        val nextMultiPassAvailableDates: List<NextMultiMonthlyPass>?,
        val hasMonthlyPass: Boolean,
        val summonAmount: Int,
        val isAllowedToBuyNextPass: Boolean
    ) : ParkingInput()
}
