/*
 * Models the JSON for a saved credit card in a payment response, for Gson to map. Each constructor
 * property puts @SerializedName on its backing field, and Gson matches JSON keys to those fields
 * by reflection. When the object is built from Kotlin, only id must be passed, because every other
 * property has a default.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

/**
 * The expiry appears twice, as the expiryDate string and as the numeric expiryMonth and
 * expiryYear. The card number appears only in part, as firstSixDigits, firstEightDigits and
 * lastFourDigits. When isValidationRequired is left out in Kotlin, it defaults to null rather than
 * false, so an unknown value can be told apart from an explicit false.
 */
data class CreditCardSuccessDto(@field:SerializedName("isDefault") var isDefault: Boolean = false,

                                @field:SerializedName("id") var id: String,

                                @field:SerializedName("paymentToken") var paymentToken: String? = null,

                                @field:SerializedName("cardSchema") var cardSchema: String? = null,

                                @field:SerializedName("lastFourDigits") var lastFourDigits: String? = null,

                                @field:SerializedName("tokenizationRequestId") var tokenizationRequestId: String? = null,

                                @field:SerializedName("issuingCountry") var issuingCountry: String? = null,

                                @field:SerializedName("issuingBank") var issuingBank: String? = null,

                                @field:SerializedName("cardType") var cardType: String? = null,

                                @field:SerializedName("cardCategory") var cardCategory: String? = null,

                                @field:SerializedName("paymentType") var paymentType: String? = null,

                                @field:SerializedName("firstSixDigits") var firstSixDigits: String? = null,

                                @field:SerializedName("firstEightDigits") var firstEightDigits: String? = null,

                                @field:SerializedName("expiryDate") var expiryDate: String? = null,

                                @field:SerializedName("expiryMonth") var expiryMonth: Int? = null,

                                @field:SerializedName("expiryYear") var expiryYear: Int? = null,

                                @field:SerializedName("scheme") var scheme: String? = null,

                                @field:SerializedName("userID") var userID: String? = null,

                                @field:SerializedName("createdAt") var createdAt: String? = null,

                                @field:SerializedName("updatedAt") var updatedAt: String? = null,

                                @field:SerializedName("isValidationRequired") var isValidationRequired: Boolean? = null)
