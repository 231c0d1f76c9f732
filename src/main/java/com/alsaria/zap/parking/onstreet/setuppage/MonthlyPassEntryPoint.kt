package com.alsaria.zap.parking.onstreet.setuppage

import u5.c_2

data class MonthlyPassEntryPoint(
    @c_2("card")
    val card: MonthlyPassCard? = null,

    @c_2("tab")
    val tab: Tab? = null,
) {
    /**
     * Prints "ParkingOnStreetMonthlyPass" rather than the class name.
     */
    override fun toString(): String = "ParkingOnStreetMonthlyPass(card=$card, tab=$tab)"
}
