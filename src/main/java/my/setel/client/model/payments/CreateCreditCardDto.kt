package my.setel.client.model.payments

import u5.c_2

/**
 * Every field is a mutable var with a default, so the object can be built empty and filled in step
 * by step. Only isDefault is non-null, and it defaults to false.
 */
data class CreateCreditCardDto(
    @c_2("isDefault")
    var isDefault: Boolean = false,

    @c_2("paymentToken")
    var paymentToken: String? = null,

    @c_2("cardSchema")
    var cardSchema: String? = null,

    @c_2("lastFourDigits")
    var lastFourDigits: String? = null,

    @c_2("tokenizationRequestId")
    var tokenizationRequestId: String? = null,

    @c_2("issuingCountry")
    var issuingCountry: String? = null,

    @c_2("issuingBank")
    var issuingBank: String? = null,

    @c_2("cardType")
    var cardType: String? = null,

    @c_2("cardCategory")
    var cardCategory: String? = null,

    @c_2("paymentType")
    var paymentType: String? = null,

    @c_2("firstSixDigits")
    var firstSixDigits: String? = null,

    @c_2("firstEightDigits")
    var firstEightDigits: String? = null,

    @c_2("expiryDate")
    var expiryDate: String? = null
)
