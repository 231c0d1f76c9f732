/*
 * Exposes a default amount of 120, reachable from Java through ChargingDefaults.
 */
@file:JvmName("ChargingDefaults")

package com.alsaria.zap.ev.session.select

import java.math.BigDecimal

val defaultAmount: BigDecimal = BigDecimal(120)
