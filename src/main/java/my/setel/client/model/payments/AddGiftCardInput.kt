package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class AddGiftCardInput(
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("cardExpiryDate")
    val cardExpiryDate: String,
    @SerializedName("pinNumber")
    val pinNumber: String
) {
    // Inserts a slash after the first two characters of a four-character expiry date; otherwise "00/00".
    fun getCardExpiryDateWithSlash(): String {
        // Any length other than four, including empty, falls through to the placeholder.
        if (cardExpiryDate.length == 4) {
            // Example: "1226" becomes "12/26".
            return "${cardExpiryDate.slice(0..1)}/${cardExpiryDate.substring(2)}"
        }
        return "00/00"
    }
}
