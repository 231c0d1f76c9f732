package model

import java.math.BigDecimal

/**
 * The Mesra part of a receipt as MesraReceiptSection shows it: the points earned, the amount they
 * were earned on and the loyalty card; each is null when the receipt lacks it.
 */
data class MesraReceipt(
    val points: BigDecimal? = null,
    val amount: BigDecimal? = null,
    val cardNumber: String? = null,
)
