/*
 * Nested payment-method detail holding an optional credit card id and circleId.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class EWalletPayMethodData(
        @SerializedName("creditCardId")
        val creditCardId: String? = null,
        @SerializedName("circleId")
        val circleId: String? = null
)
