/*
 * Models a payment card and derives from it the card scheme, digit slices, a tokenization request
 * id and a URL-encoded form body signed with SHA-256 for iPay88. Every derived property is
 * recomputed from the constructor fields on each read. The request body passes the same reference
 * number and amount to the private signature generator that it puts in the form.
 */
package com.alsaria.zap.model

import app.model.Account
import com.alsaria.zap.utils.CardUtils
import com.alsaria.zap.utils.CardUtils.Companion.CreditCardType
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.hash
import app.codec.StringDecoder
import payment2.Ipay88Config
import java.net.URLEncoder

/**
 * createdTimestamp defaults to whole seconds since the epoch, taken at construction; copy() keeps
 * it unless a new value is passed.
 */
data class CreditCard(
    val isDefault: Boolean = false,
    val scheme: String? = null,
    val cardNumber: String? = null,
    val holderName: String? = null,
    val account: Account? = null,
    val expDate: String? = null,
    val cvv: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val createdTimestamp: Long = System.currentTimeMillis() / 1000,
    val id: String? = null,
    val paymentToken: String? = null,
    val issuingCountry: String? = null,
    val issuingBank: String? = null,
    val cardType: String? = null,
    val cardCategory: String? = null,
    val paymentType: String? = null,
    val firstSixDigits: String? = null
) {
    /**
     * A number must match the brand regex and also pass the Luhn test, so a Visa-shaped number
     * with a bad check digit gives UNKNOWN; Visa is tried first, so a number matching both regexes
     * is VISA.
     */
    val creditCardType: CreditCardType
        get() = when {
            cardNumber == null -> CreditCardType.UNKNOWN
            CardUtils.REGEX_VISA.matches(cardNumber) && CardUtils.passLuhnTest(cardNumber) -> CreditCardType.VISA
            CardUtils.REGEX_MASTER.matches(cardNumber) && CardUtils.passLuhnTest(cardNumber) -> CreditCardType.MASTERCARD
            else -> CreditCardType.UNKNOWN
        }

    fun getCardSchema(): String = creditCardType.schema

    fun isCardValid(): Boolean = creditCardType != CreditCardType.UNKNOWN

    /**
     * Needs more than eight characters: "4111111111111111" gives "41111111", while a null or
     * eight-character number gives the decoded fallback.
     */
    val firstEightDigits: String
        get() = cardNumber?.takeIf { it.length > 8 }?.slice(0..7) ?: StringDecoder.decode(396483604295357809L)

    /**
     * Throws IllegalStateException on a null number; a short number such as "123" comes back
     * whole.
     */
    val lastFourDigit: String
        get() = cardNumber?.takeLast(4) ?: error(StringDecoder.decode(396483677309801841L))

    /**
     * Throws unless account and cardNumber are set; account "A1", a number ending 1111 and
     * timestamp 1000 give "A1|1111|1000".
     */
    val tokenizationRequestId: String
        get() = "$userId|$lastFourDigit|$createdTimestamp"

    /**
     * Returns a decoded fallback when account or cardNumber is null; otherwise expDate, cvv and
     * holderName must be non-null or the !! operators throw.
     */
    fun getIPay88RequestBody(config: Ipay88Config): String {
        return if (this.account == null || cardNumber == null) {
            StringDecoder.decode(396483569935619441L)
        } else {
            // Two calls within the same millisecond get the same reference number.
            val refNo = System.currentTimeMillis().toString()
            val amount = StringDecoder.decode(396483565640652145L)
            // An expDate that splits into fewer than two parts throws IndexOutOfBoundsException.
            val expDateSplit = expDate!!.split(StringDecoder.decode(396483544165815665L))
            val ccMonth = expDateSplit[0]
            val ccYear = expDateSplit[1]
            val signature =
                generateIPay88Signature(config, refNo, amount, cardNumber, ccMonth, ccYear, cvv!!)
            // mapOf keeps insertion order, so the pairs are joined in the order listed, each value
            // URL-encoded.
            mapOf(
                StringDecoder.decode(396483535575881073L) to config.merchantCode,
                StringDecoder.decode(396483479741306225L) to StringDecoder.decode(396483436791633265L),
                StringDecoder.decode(396483423906731377L) to refNo,
                StringDecoder.decode(396483398136927601L) to amount,
                StringDecoder.decode(396483368072156529L) to StringDecoder.decode(396483329417450865L),
                StringDecoder.decode(396483312237581681L) to StringDecoder.decode(396483273582876017L),
                StringDecoder.decode(396483234928170353L) to this.account.accountId,
                StringDecoder.decode(396483196273464689L) to StringDecoder.decode(396483153323791729L),
                StringDecoder.decode(396483080309347697L) to StringDecoder.decode(396483028769740145L),
                StringDecoder.decode(396482981525099889L) to this.holderName!!,
                StringDecoder.decode(396482925690525041L) to this.cardNumber,
                StringDecoder.decode(396482904215688561L) to this.cvv,
                StringDecoder.decode(396482878445884785L) to expDateSplit[0],
                StringDecoder.decode(396482844086146417L) to expDateSplit[1],
                StringDecoder.decode(396482814021375345L) to StringDecoder.decode(396482792546538865L),
                StringDecoder.decode(396482766776735089L) to StringDecoder.decode(396482706647192945L),
                StringDecoder.decode(396482676582421873L) to signature,
                StringDecoder.decode(396482633632748913L) to config.returnUrl,
                StringDecoder.decode(396482582093141361L) to StringDecoder.decode(396482534848501105L)
            )
                .entries
                .joinToString(StringDecoder.decode(396482521963599217L)) {
                    "${it.key}=${URLEncoder.encode(it.value, StringDecoder.decode(396481396682167665L))}"
                }
        }
    }

    /**
     * Hashes one concatenated string with SHA-256; reordering the parts changes the digest for the
     * same card.
     */
    private fun generateIPay88Signature(
        config: Ipay88Config,
        refNo: String,
        amount: String,
        ccNo: String,
        ccMonth: String,
        ccYear: String,
        cccvv: String
    ): String {
        return (
            config.merchantKey + // Merchant Key
                config.merchantCode + // Merchant Code
                refNo + // Reference No
                ccNo + // Card No
                ccMonth + // Card Expiration Month
                ccYear + // Card Expiration Year
                cccvv + // CVV
                amount.replace(StringDecoder.decode(396482513373664625L), StringDecoder.decode(396482504783730033L)) + // Amount
                StringDecoder.decode(396482500488762737L)
            ).hash(HashAlgorithm.SHA256)
    }

    val userId: String
        get() = account?.accountId ?: error(StringDecoder.decode(396483754619213169L))
}
