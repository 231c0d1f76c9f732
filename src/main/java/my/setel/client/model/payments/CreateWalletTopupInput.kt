package my.setel.client.model.payments

import u5.c_2
import java.math.BigDecimal

/**
 * creditCardId defaults to null, and coordinates are passed as strings, not numbers.
 */
data class CreateWalletTopupInput(
    @c_2("creditCardId") val creditCardId: String? = null,
    @c_2("amount") val amount: BigDecimal,
    @c_2("latitude") val latitude: String,
    @c_2("longitude") val longitude: String,
    @c_2("meta") val meta: SourceMeta
)
