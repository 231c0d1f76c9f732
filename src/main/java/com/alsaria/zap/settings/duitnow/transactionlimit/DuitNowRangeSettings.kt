/*
 * Holds the maximums and step sizes for the daily and single transfer limits; every field defaults
 * to zero.
 */
package com.alsaria.zap.settings.duitnow.transactionlimit

data class DuitNowRangeSettings(
    val dailyLimitMax: Int = 0,
    val dailyLimitSteps: Int = 0,
    val singleTransferLimitMax: Int = 0,
    val singleTransferLimitSteps: Int = 0,
)
