/*
 * Holds the pay button's flags and an optional estimated amount.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import java.math.BigDecimal

internal data class PayButtonState(
    val isReviewMode: Boolean = false,
    val isEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val estimatedAmount: BigDecimal? = null,
) {
    /**
     * True only when enabled and not loading; isEnabled=true with isLoading=true gives false.
     */
    val isPayEnabled: Boolean
        get() = isEnabled && !isLoading
}
