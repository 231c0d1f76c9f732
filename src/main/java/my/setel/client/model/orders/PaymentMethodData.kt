package my.setel.client.model.orders

import java.math.BigDecimal
import my.setel.client.model.payments.SmartpayAccountPlan
import u5.c_2

/**
 * Keys differ from PaymentMetaData, for example creditCardId and lastFourDigits here versus
 * cardTokenId and cardLastFourDigits there; every field is nullable when absent.
 */
data class PaymentMethodData(
    @c_2("creditCardId") val cardId: String? = null,
    @c_2("cardBrand") val cardBrand: String? = null,
    @c_2("lastFourDigits") val lastFourDigits: String? = null,
    @c_2("pointsBalance") val pointsBalance: BigDecimal? = null,
    @c_2("isVirtualCard") val isVirtualCard: Boolean? = null,
    @c_2("cardBalance") val cardBalance: BigDecimal? = null,
    @c_2("smartpayAccountPlan") val smartpayAccountPlan: SmartpayAccountPlan? = null
)
