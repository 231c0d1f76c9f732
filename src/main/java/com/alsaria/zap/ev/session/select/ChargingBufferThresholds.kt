/*
 * Holds AC and DC buffer amounts from the Gson keys "AC" and "DC", defaulting to 3 and 15.
 */
package com.alsaria.zap.ev.session.select

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class ChargingBufferThresholds(
    @SerializedName("AC") val acBuffer: BigDecimal = 3.toBigDecimal(),
    @SerializedName("DC") val dcBuffer: BigDecimal = 15.toBigDecimal(),
)
