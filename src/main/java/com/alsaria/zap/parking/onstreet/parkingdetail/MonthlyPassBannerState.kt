/*
 * Banner visibility plus an optional council code; by default it is hidden with no code.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

internal data class MonthlyPassBannerState(
    val isVisible: Boolean = false,
    val councilCode: String? = null
)
