/*
 * Gson input where amount, paymentMethod and paymentSubmethod are required, and meta is an
 * optional SourceMeta that is null by default.
 */
package my.setel.client.model.payments

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class CreateTopupInput(
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("paymentMethod")
    val paymentMethod: String,
    @SerializedName("paymentSubmethod")
    val paymentSubmethod: String,
    @SerializedName("meta")
    val meta: SourceMeta? = null
)
