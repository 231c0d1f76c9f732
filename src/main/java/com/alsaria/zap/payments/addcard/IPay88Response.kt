package com.alsaria.zap.payments.addcard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IPay88Response(
    /** Credit card token identifier */
    @SerializedName("TokenId")
    val token: String? = null,
    /** Additional information about the status of the payment */
    @SerializedName("ErrDesc")
    val message: String? = null,
    /** Status of this transaction; 0 means failed */
    @SerializedName("Status")
    val status: Int = 0,
    /** Card number */
    @SerializedName("CCNo")
    val cardNumber: String? = null,
    /** Issuing country */
    @SerializedName("S_country")
    val issuingCountry: String? = null,
    /** Card type */
    @SerializedName("CardType")
    val cardType: String? = null,
    /** Card category */
    @SerializedName("CardCategory")
    val cardCategory: String? = null,
    @SerializedName("S_bankname")
    val issuingBank: String? = null,
    /** Payment type */
    @SerializedName("PaymentType")
    val paymentType: String? = null,
) {
    /**
     * Returns "" when cardNumber is null or six characters or fewer, e.g. "4111111111111111" gives
     * "411111" but "411111" gives "".
     */
    fun getFirstSixDigits(): String {
        return cardNumber
            ?.takeIf { it.length > 6 }
            ?.substring(0..5)
            .orEmpty()
    }

    /**
     * Status 0 means failed, so a response with no Status field also reads as an error.
     */
    val isError: Boolean get() = status == 0
}
