package com.alsaria.zap.ev.session.select

import java.math.BigDecimal
import u5.c_2

/**
 * Per-current buffer amounts, read from keys "AC" and "DC".
 */
data class ChargingBufferThresholds(
    @c_2("AC") val acBuffer: BigDecimal = 3.toBigDecimal(),
    @c_2("DC") val dcBuffer: BigDecimal = 15.toBigDecimal(),
)
