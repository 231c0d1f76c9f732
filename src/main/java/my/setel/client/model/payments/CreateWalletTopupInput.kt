/*
 * Gson top-up request body; amount is BigDecimal so decimal values stay exact.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CreateWalletTopupInput(
    @SerializedName("creditCardId") val creditCardId: String? = null,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String,
    @SerializedName("meta") val meta: SourceMeta
)
