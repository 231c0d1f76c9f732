/*
 * Holds a failed store order's id, amount and owner; the amount defaults to zero.
 */
package payqr

import java.math.BigDecimal

data class StoreOrderFail(
    val orderId: String? = null,
    val purchaseAmount: BigDecimal = BigDecimal.ZERO,
    val ownerName: String? = null,
)
