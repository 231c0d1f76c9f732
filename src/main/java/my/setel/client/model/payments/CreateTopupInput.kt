package my.setel.client.model.payments

import java.math.BigDecimal
import u5.c_2

/**
 * Amount, payment method and submethod have no defaults and must be supplied. Meta may be omitted,
 * in which case it is null.
 */
data class CreateTopupInput(
    @c_2("amount")
    val amount: BigDecimal,
    @c_2("paymentMethod")
    val paymentMethod: String,
    @c_2("paymentSubmethod")
    val paymentSubmethod: String,
    @c_2("meta")
    val meta: SourceMeta? = null
)
