/*
 * Holds the raw fields of an add-card form and derives validation flags, card-number slices and a
 * CreditCard model from them, recomputing every value on each read. The expiry is kept as four
 * bare characters. getFormattedExpiry inserts the slash, and both isExpiryValid and toCreditCard
 * use it. isReadyToSubmit checks lengths only, while isFullyValid adds the Visa/Mastercard
 * regexes, the Luhn check and CardExpDateValidator.
 */
package com.alsaria.zap.payments.addcard

import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.model.CreditCard
import com.alsaria.zap.utils.CardUtils
import com.alsaria.zap.utils.ui.CardExpDateValidator
import app.model.Account

data class AddCardRule(
    internal val account: Account? = null,
    internal val holderName: String = "",
    internal val cardNumber: String = "",
    private val cardExpiryDate: String = "",
    private val cardCvv: String = "",
    private val isPrimaryCard: Boolean = false,
    private val userLocation: UserLocation = UserLocation(),
) {

    fun getAccount() = account

    fun getCardExpiryDate() = cardExpiryDate

    /**
     * Inserts a slash after the first two characters, so "1227" becomes "12/27". Any other length,
     * including empty, yields "00/00", which toCreditCard would then pass on as the expiry.
     */
    fun getFormattedExpiry(): String {
        return if (cardExpiryDate.length == 4) {
            StringBuilder(cardExpiryDate.slice(0..1))
                .append('/')
                .append(cardExpiryDate.substring(2))
                .toString()
        } else {
            "00/00"
        }
    }

    fun getCardNumber() = cardNumber

    fun toCreditCard() = CreditCard(
        isDefault = isPrimaryCard,
        cardNumber = cardNumber,
        holderName = holderName,
        account = account,
        expDate = getFormattedExpiry(),
        cvv = cardCvv,
        latitude = userLocation.latitude,
        longitude = userLocation.longitude,
    )

    /**
     * Gives the first eight characters, so "4111111111111111" yields "41111111". Numbers of seven
     * characters or fewer give an empty string.
     */
    val firstEightDigits: String
        get() = if (cardNumber.length > 7) {
            cardNumber.slice(0..7)
        } else {
            ""
        }

    val firstSixDigits: String
        get() = if (cardNumber.length > 5) {
            cardNumber.slice(0..5)
        } else {
            ""
        }

    /**
     * For a 16-character number this slices indices 12 to 15. Numbers shorter than four characters
     * give an empty string.
     */
    val lastFourDigits: String
        get() = if (cardNumber.length > 3) {
            cardNumber.slice(cardNumber.length - 4..<cardNumber.length)
        } else {
            ""
        }

    val isExpressCard: Boolean
        get() = CardUtils.REGEX_EXPRESS_4_DIGITS.matches(cardNumber)

    val hasCvv: Boolean
        get() = cardCvv.isNotBlank()

    /**
     * Only a minimum length is enforced; the characters are not checked.
     */
    val hasValidCvvLength: Boolean
        get() = cardCvv.length >= 3

    val hasFullLengthNumber: Boolean
        get() = cardNumber.length == 16

    val hasCardNumber: Boolean
        get() = cardNumber.isNotBlank()

    private val hasValidLuhn: Boolean
        get() = CardUtils.passLuhnTest(cardNumber)

    /**
     * Requires both a Visa or Mastercard pattern match and a passing Luhn check; a number that
     * only satisfies hasValidPrefix is not enough.
     */
    val isValidCard: Boolean
        get() = isVisaOrMastercard && hasValidLuhn

    val hasValidPrefix: Boolean
        get() = CardUtils.REGEX_VALID_CARD_PREFIX.matches(cardNumber)

    val isVisaOrMastercard: Boolean
        get() = if (CardUtils.REGEX_VISA.matches(cardNumber)) {
            true
        } else {
            CardUtils.REGEX_MASTER.matches(cardNumber)
        }

    val hasExpiryDate: Boolean
        get() = cardExpiryDate.isNotBlank()

    /**
     * True only when the expiry has exactly four characters and the validator accepts its
     * slash-formatted form.
     */
    val isExpiryValid: Boolean
        get() = !(
            cardExpiryDate.length != 4 ||
                !CardExpDateValidator.getInstance()
                    .isValid(getFormattedExpiry())
            )

    /**
     * A length-only gate: a name of at least two characters, a 16-character number, a 4-character
     * expiry and a CVV of at least 3. A 16-character number that fails Luhn still passes.
     */
    val isReadyToSubmit: Boolean
        get() = !(
            holderName.length < 2 ||
                !hasFullLengthNumber ||
                cardExpiryDate.length != 4 ||
                cardCvv.length < 3
            )

    /**
     * The name only has to be non-blank here, so a one-character name passes this check but not
     * isReadyToSubmit.
     */
    val isFullyValid: Boolean
        get() = hasHolderName && isValidCard && isExpiryValid && hasValidCvvLength

    val hasHolderName: Boolean
        get() = holderName.isNotBlank()
}
