/*
 * Holds optional earned and total points as BigDecimal, with card and loyalty transaction
 * identifiers.
 */
package app.model2

import java.math.BigDecimal

data class MesraDetails(
    val earnedPoints: BigDecimal? = null,
    val totalPoints: BigDecimal? = null,
    val cardNumber: String? = null,
    val loyaltyTransactionId: String? = null,
)
