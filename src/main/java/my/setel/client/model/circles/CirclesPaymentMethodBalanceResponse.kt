/*
 * Pairs a payment method id with its balance, kept as BigDecimal for exact amounts.
 */
package my.setel.client.model.circles

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class CirclesPaymentMethodBalanceResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("balance")
    val balance: BigDecimal
)
