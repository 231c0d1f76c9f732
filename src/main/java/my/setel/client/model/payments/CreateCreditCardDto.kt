/*
 * Gson request model that carries a payment token along with card metadata: scheme, type,
 * category, issuer and its country, first six or eight digits, last four digits and expiry, plus a
 * tokenization request id.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

/**
 * Every field is a mutable var with a default, so an instance can start empty and be filled in
 * step by step; only isDefault is non-null, and it starts as false.
 */
data class CreateCreditCardDto(
    @SerializedName("isDefault")
    var isDefault: Boolean = false,

    @SerializedName("paymentToken")
    var paymentToken: String? = null,

    @SerializedName("cardSchema")
    var cardSchema: String? = null,

    @SerializedName("lastFourDigits")
    var lastFourDigits: String? = null,

    @SerializedName("tokenizationRequestId")
    var tokenizationRequestId: String? = null,

    @SerializedName("issuingCountry")
    var issuingCountry: String? = null,

    @SerializedName("issuingBank")
    var issuingBank: String? = null,

    @SerializedName("cardType")
    var cardType: String? = null,

    @SerializedName("cardCategory")
    var cardCategory: String? = null,

    @SerializedName("paymentType")
    var paymentType: String? = null,

    @SerializedName("firstSixDigits")
    var firstSixDigits: String? = null,

    @SerializedName("firstEightDigits")
    var firstEightDigits: String? = null,

    @SerializedName("expiryDate")
    var expiryDate: String? = null
)
