package my.setel.client.model.loyalty

import com.google.gson.annotations.SerializedName

/**
 * Adds an existing loyalty card to the account by its number.
 */
class CreateCardByNumberInput {
    @SerializedName("cardNumber")
    var cardNumber: String? = null
}
