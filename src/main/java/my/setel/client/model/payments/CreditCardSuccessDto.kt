package my.setel.client.model.payments

import u5.c_2

data class CreditCardSuccessDto(@field:c_2("isDefault") var isDefault: Boolean = false,

                                @field:c_2("id") var id: String,

                                @field:c_2("paymentToken") var paymentToken: String? = null,

                                @field:c_2("cardSchema") var cardSchema: String? = null,

                                @field:c_2("lastFourDigits") var lastFourDigits: String? = null,

                                @field:c_2("tokenizationRequestId") var tokenizationRequestId: String? = null,

                                @field:c_2("issuingCountry") var issuingCountry: String? = null,

                                @field:c_2("issuingBank") var issuingBank: String? = null,

                                @field:c_2("cardType") var cardType: String? = null,

                                @field:c_2("cardCategory") var cardCategory: String? = null,

                                @field:c_2("paymentType") var paymentType: String? = null,

                                @field:c_2("firstSixDigits") var firstSixDigits: String? = null,

                                @field:c_2("firstEightDigits") var firstEightDigits: String? = null,

                                @field:c_2("expiryDate") var expiryDate: String? = null,

                                @field:c_2("expiryMonth") var expiryMonth: Int? = null,

                                @field:c_2("expiryYear") var expiryYear: Int? = null,

                                @field:c_2("scheme") var scheme: String? = null,

                                @field:c_2("userID") var userID: String? = null,

                                @field:c_2("createdAt") var createdAt: String? = null,

                                @field:c_2("updatedAt") var updatedAt: String? = null,

                                @field:c_2("isValidationRequired") var isValidationRequired: Boolean? = null)
