package payqr

import java.math.BigDecimal

/**
 * The amount a store purchase could not be paid with; circleName is set only for a Setel Share
 * wallet.
 */
data class InsufficientBalanceInfo(
    val amount: BigDecimal,
    val circleName: String? = null,
)
