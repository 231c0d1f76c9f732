package my.setel.client.model.circles

import java.math.BigDecimal
import u5.c_2

/**
 * BigDecimal keeps the balance exact, avoiding binary floating-point rounding.
 */
data class CirclesPaymentMethodBalanceResponse(
    @c_2("id")
    val id: String,
    @c_2("balance")
    val balance: BigDecimal
)
