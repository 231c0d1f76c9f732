package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

/**
 * The card side of a wallet transaction paid by credit card.
 */
data class CreditCardTransaction(
    @SerializedName("creditCardId")
    val creditCardId: String? = null,
    @SerializedName("cardSchema")
    val cardSchema: String? = null,
    @SerializedName("lastForDigits")
    val lastForDigits: String? = null
)
