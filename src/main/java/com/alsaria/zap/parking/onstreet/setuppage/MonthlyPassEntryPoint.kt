/*
 * Gson model holding the optional monthly pass card and tab settings, read from the card and tab
 * keys.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import com.google.gson.annotations.SerializedName

data class MonthlyPassEntryPoint(
    @SerializedName("card")
    val card: MonthlyPassCard? = null,

    @SerializedName("tab")
    val tab: Tab? = null,
) {
    override fun toString(): String = "ParkingOnStreetMonthlyPass(card=$card, tab=$tab)"
}
