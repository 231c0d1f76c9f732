/*
 * Holds a gift card's balance, ids and card number from JSON; the "_id" key maps to id, and
 * BigDecimal keeps the balance exact.
 */
package my.setel.client.model.payments

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class AddGiftCardResponse(
    @SerializedName("balance")
    val balance: BigDecimal? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("cardNumber")
    val cardNumber: String? = null
)
