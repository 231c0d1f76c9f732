package com.alsaria.zap.loyalty.redemption

import java.math.BigDecimal

/**
 * State of the Mesra redemption flow.
 */
data class MesraRedemptionState(
    val status: MesraRedemptionStatus,
    val successRedeemedPoints: String = "0",
    val successRedeemedAmount: BigDecimal = BigDecimal.ZERO,
    val successRedeemedAmountInRinggit: String = "0.00",
    val responseCode: String = "",
    val responseMessage: String = "",
)
