package my.setel.client.model.fuelsubsidy

import java.math.BigDecimal
import u5.c_2

/**
 * Both amounts are nullable, so check for null before comparing remaining with total.
 */
data class SubsidyBalanceChanges(
    @c_2("remaining") val remaining: BigDecimal?,
    @c_2("total") val total: BigDecimal?
)
