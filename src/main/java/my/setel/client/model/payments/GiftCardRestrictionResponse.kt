package my.setel.client.model.payments

import java.math.BigDecimal
import u5.c_2

/**
 * Response describing a gift card restriction check
 *
 */
data class GiftCardRestrictionResponse (
    @c_2("success")
    val success: Boolean? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("errorType")
    val errorType: GiftCardRestrictionErrorType? = null,
    @c_2("maxSingleTransactionLimit")
    val maxSingleTransactionLimit: BigDecimal? = null
)
