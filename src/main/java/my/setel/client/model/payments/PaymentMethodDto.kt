/*
 * Models a payment method received as JSON through Gson. Its predicates classify the method by
 * comparing Type, the circle flag and the nested card; none of them change any state. Type carries
 * the lowercase wire string for each constant. Type.Adapter writes that string and reads it back
 * through fromValue, so an unknown string becomes a null type rather than an error.
 */
package my.setel.client.model.payments

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.math.BigDecimal
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Payment method.
 */
data class PaymentMethodDto(
    @SerializedName("isLastUsed")
    val isLastUsed: Boolean? = null,
    /* ID for payment method. */
    @SerializedName("id")
    val id: String? = null,
    /* Family for payment method. */
    @SerializedName("family")
    val family: String? = null,
    /* Type of payment method. */
    @SerializedName("type")
    val type: Type? = null,
    /* Unique identifier of user. */
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("isCirclesMethod")
    val isCirclesMethod: Boolean = false,
    @SerializedName("isBlocked")
    val isBlocked: Boolean = false,
    @SerializedName("circleId")
    val circleId: String? = null,
    @SerializedName("circleOwnerId")
    val circleOwnerId: String? = null,
    @SerializedName("card")
    val card: Card? = null,
    @SerializedName("circlePaymentMethodName")
    val circlePaymentMethodName: String? = null,
    @SerializedName("paymentMethodData")
    val paymentMethodData: PaymentMethodData? = null,
    /* Amount */
    @SerializedName("amount")
    val amount: BigDecimal? = null,
    @SerializedName("selectedBankInformation")
    val selectedBankInformation: BankTopupMethod? = null
) {

    fun isWalletSetel(): Boolean = type == Type.WALLET_SETEL

    fun isSmartpay(): Boolean = type == Type.SMARTPAY

    /**
     * Circle-shared gift cards are excluded, so a GIFT method with isCirclesMethod true returns
     * false.
     */
    fun isGiftCard(): Boolean = type == Type.GIFT && !isCirclesMethod

    /**
     * isSmartpay also returns true for these shared methods, and this check tells them apart.
     */
    fun isSetelShareSmartpay(): Boolean = isCirclesMethod && type == Type.SMARTPAY

    fun isSubWallet(): Boolean = type == Type.SUB_WALLET

    /**
     * A null card gives false, because null never equals ACTIVE.
     */
    fun isCardActive(): Boolean = card?.status == Card.StatusEnum.ACTIVE

    /**
     * Only these two types count as cards, so a SMARTPAY method that has a card attached returns
     * false.
     */
    fun isCard(): Boolean = type == Type.CARD_VISA || type == Type.CARD_MASTERCARD

    /**
     * Payment Method Type
     */
    @JsonAdapter(Type.Adapter::class)
    enum class Type(val value: String) {
        WALLET_SETEL("wallet_setel"),
        SUB_WALLET("sub_wallet"),
        SMARTPAY("smartpay"),
        GIFT("gift_card_virtual"),
        CARD_VISA("card_visa"),
        CARD_MASTERCARD("card_mastercard");

        /**
         * Returns the wire string, so GIFT prints as "gift_card_virtual" rather than "GIFT".
         */
        override fun toString(): String {
            return value
        }

        class Adapter : TypeAdapter<Type>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: Type) {
                jsonWriter.value(enumeration.value)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): Type? {
                // An unrecognised string such as "card_amex" makes fromValue return null, so the
                // field ends up null instead of the parse failing.
                val value = jsonReader.nextString()
                return Type.fromValue(value.toString())
            }
        }

        companion object {
            fun fromValue(text: String): Type? {
                // The scan over entries is linear and the match is exact and case-sensitive, so
                // "SMARTPAY" in upper case returns null.
                for (b in entries) {
                    if (b.value == text) {
                        return b
                    }
                }
                return null
            }
        }
    }

    /**
     * True only for SMARTPAY methods whose card form factor equals CARDLESS_SMARTPAY_FORM_FACTOR;
     * a missing card makes the comparison false.
     */
    fun isCardlessSmartpay() : Boolean = (type == Type.SMARTPAY && card?.cardFormFactor == CARDLESS_SMARTPAY_FORM_FACTOR)
}
