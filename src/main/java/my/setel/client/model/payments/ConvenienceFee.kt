package my.setel.client.model.payments

import java.math.BigDecimal
import u5.c_2

/**
 * Both fields are nullable and default to null, so either one may be absent from a payload.
 */
data class ConvenienceFee(
    @c_2("setelFeeAmount")
    val setelFeeAmount: BigDecimal? = null,
    @c_2("setelFeePercent")
    val setelFeePercent: BigDecimal? = null
)
