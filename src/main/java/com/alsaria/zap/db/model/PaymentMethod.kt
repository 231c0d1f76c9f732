/*
 * Describes a saved payment method, made parcelable by Parcelize. Its helpers classify the method
 * by paymentType codes and issuing bank and pass expiry checks to CardUtils. The NEW sentinel sets
 * only its id.
 */
package com.alsaria.zap.db.model

import android.os.Parcelable
import com.alsaria.zap.utils.CardUtils
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethod(
    val id: String = "",
    val token: String? = null,
    val isDefault: Boolean = false,
    val scheme: String? = null,
    val holderName: String? = null,
    val cardLastFour: String? = null,
    val firstEightDigits: String? = null,
    val firstSixDigits: String? = null,
    val expiryDate: String? = null,
    val expiryMonth: Int? = null,
    val expiryYear: Int? = null,
    val issuingBank: String? = null,
    val paymentType: String? = null,
    val isValidationRequired: Boolean = false
) : Parcelable {

    companion object {
        val NEW = PaymentMethod("new")
    }

    /**
     * Checks the id alone, so any copy with id "new" also counts as new.
     */
    fun isNew() = id == "new"

    fun isVisa() = scheme == "visa"

    fun isCreditCard(): Boolean {
        // A null paymentType matches neither code and gives false.
        return listOf("L_CC", "I_CC").contains(paymentType)
    }

    fun isDebitCard(): Boolean {
        return listOf("L_DC", "I_DC").contains(paymentType)
    }

    fun isMaybankDebitCard(): Boolean {
        return issuingBank == "MALAYAN BANKING BERHAD" && isDebitCard()
    }

    /**
     * True only when all three digit fields are non-null; their contents are not checked.
     */
    fun hasCardDetails() =
        cardLastFour != null &&
                firstEightDigits != null &&
                firstSixDigits != null

    /**
     * For card type codes, any scheme other than visa falls back to the Mastercard value. For
     * example, paymentType "I_DC" with scheme "amex" returns that Mastercard value. Other types
     * return the scheme unchanged.
     */
    fun getCardScheme(): String? = if (isCreditCard() || isDebitCard()) {
        if (isVisa()) {
            "visa"
        } else {
            CardUtils.Companion.CreditCardType.MASTERCARD.schema
        }
    } else {
        scheme
    }

    fun isExpired(): Boolean =
        CardUtils.Companion.isCardExpired(expiryDate, expiryMonth, expiryYear)

    /**
     * Not expired yet, but expired a month from now: the card is in its last valid month.
     */
    val isExpiringSoon: Boolean
        get() = !isExpired() && CardUtils.Companion.isCardExpired(expiryDate, expiryMonth, expiryYear, monthsAhead = 1)
}
