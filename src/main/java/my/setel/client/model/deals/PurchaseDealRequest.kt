/*
 * Gson request body for buying a deal: a required payment unit, plus optional amountRM and
 * amountPoints values that default to null.
 */
package my.setel.client.model.deals

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class PurchaseDealRequest(
    @SerializedName("paymentUnit")
    val dealPurchasePaymentUnit: String,
    @SerializedName("amountRM")
    val amountRm: BigDecimal? = null,
    @SerializedName("amountPoints")
    val amountPoints: BigDecimal? = null
)
