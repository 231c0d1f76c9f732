/*
 * Payment request body mapped by Gson; amount is a required string, while pinToken,
 * paymentMethodId and cardId default to null.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class DuitNowPaymentInput(

    @SerializedName("amount")
    val amount: String,

    @SerializedName("pinToken")
    val pinToken: String? = null,

    @SerializedName("paymentMethodId")
    val paymentMethodId: String? = null,

    @SerializedName("cardId")
    val cardId: String? = null,
)
