/*
 * Holds one wallet timeline transaction as Gson maps it to and from JSON, with each nested enum
 * bound to its own TypeAdapter through @JsonAdapter. On read, each adapter takes the JSON string
 * and passes it to its enum's fromValue, which scans the constants for an exact, case-sensitive
 * match and returns null when none matches. On write, most adapters emit the enum's value string,
 * but TimelineStateEnum's adapter emits the constant name. The two helper methods decide card
 * status from paymentMethod, paymentSubmethod and paymentMethodData alone.
 */
package my.setel.client.model.payments

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal
import java.util.Date
import my.setel.client.model.orders.PaymentMethodData
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class TimelineTransactionDto(

    @SerializedName("walletId") val walletId: String,
    @SerializedName("transactionId") val transactionId: String? = null,
    @SerializedName("userId") val userId: String,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("createdAt") val createdAt: Date? = null,
    @SerializedName("orderId") val orderId: String,
    @SerializedName("type") val type: TimelineTypeEnum,
    @SerializedName("status") val status: TimelineStatusEnum,
    @SerializedName("state") val state: TimelineStateEnum,
    @SerializedName("eventTimestamp") val eventTimestamp: Date,
    @SerializedName("walletBalance") val walletBalance: Double? = null,
    @SerializedName("paymentMethod") val paymentMethod: PaymentMethod? = null,
    @SerializedName("paymentSubmethod") val paymentSubmethod: PaymentSubMethod? = null,
    @SerializedName("paymentMethodData") val paymentMethodData: PaymentMethodData? = null,
    @SerializedName("userFriendlyErrorMessage") val userFriendlyErrorMessage: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("circleId") val circleId: String? = null,
    @SerializedName("circleOwnerId") val circleOwnerId: String? = null,
    @SerializedName("userFullName") val userFullName: String? = null,
    @SerializedName("meta") val metaData: TimelineMetaData? = null,
    @SerializedName("campaignName") val campaignName: CampaignNameEnum? = null,
    @SerializedName("setelFeeAmount") val setelFeeAmount: BigDecimal? = null
) {

    // Either test alone gives true: paymentMethod CARD with any submethod, or one of the four card
    // submethods with any paymentMethod or none. For example, null with CARD_AMEX is true, while
    // TOUCH_N_GO with WALLET_TNG is false. A null paymentSubmethod is never in the list, so in
    // that case only paymentMethod CARD counts.
    fun isCardPaymentMethod(): Boolean {
        return paymentMethod == PaymentMethod.CARD || paymentSubmethod in listOf(
            PaymentSubMethod.CARD_VISA,
            PaymentSubMethod.CARD_MASTERCARD,
            PaymentSubMethod.CARD_AMEX,
            PaymentSubMethod.CARD_UNDEFINED
        )
    }

    // Adds a non-null lastFourDigits to the isCardPaymentMethod check. When paymentMethodData
    // itself is null, the safe call yields null and the result is false.
    fun isCardPaymentMethodWithLastFourDigits(): Boolean {
        return isCardPaymentMethod() && paymentMethodData?.lastFourDigits != null
    }

    /**
     * Gets or Sets TimelineStatusEnum
     */
    @JsonAdapter(TimelineStatusEnum.Adapter::class)
    enum class TimelineStatusEnum(val value: String) {

        SUCCEEDED("SUCCEEDED"),

        PROCESSING("PROCESSING"),

        FAILED("FAILED");

        /**
         * Writes and reads the same value strings, so a round trip keeps the constant. Any text
         * other than the three values reads as null.
         */
        class Adapter : TypeAdapter<TimelineStatusEnum>() {
            override fun write(jsonWriter: JsonWriter, enumeration: TimelineStatusEnum) {
                jsonWriter.value(enumeration.value)
            }

            override fun read(jsonReader: JsonReader): TimelineStatusEnum? {
                val value = jsonReader.nextString()
                return TimelineStatusEnum.fromValue("$value")
            }
        }

        companion object {
            fun fromValue(text: String): TimelineStatusEnum? {
                // values() returns a fresh array on each call, and find scans it in declaration
                // order, so the first constant whose value equals text is returned.
                return TimelineStatusEnum.values().find {
                    it.value == text
                }
            }
        }

        /**
         * Returning value makes string templates and logging show the JSON form. The adapter
         * writes value directly and does not rely on this.
         */
        override fun toString(): String {
            return value
        }

    }

    // Values start with a lowercase e while the constant names start with a capital. Input must
    // therefore be exactly "eBelia" or "eMadani"; "EBelia" or "EBELIA" reads as null.
    @JsonAdapter(CampaignNameEnum.Adapter::class)
    enum class CampaignNameEnum(val value: String) {

        EBelia("eBelia"),

        EMadani("eMadani");

        class Adapter : TypeAdapter<CampaignNameEnum>() {
            override fun write(jsonWriter: JsonWriter, enumeration: CampaignNameEnum) {
                jsonWriter.value(enumeration.value)
            }

            override fun read(jsonReader: JsonReader): CampaignNameEnum? {
                val value = jsonReader.nextString()
                return CampaignNameEnum.fromValue("$value")
            }
        }

        companion object {
            fun fromValue(text: String): CampaignNameEnum? {
                return CampaignNameEnum.values().find {
                    it.value == text
                }
            }
        }

        override fun toString(): String {
            return value
        }

    }

    /**
     * Gets or Sets TimelineTypeEnum
     */
    @JsonAdapter(TimelineTypeEnum.Adapter::class)
    enum class TimelineTypeEnum(val value: String) {

        CHARGE("CHARGE"),

        REFUND("REFUND"),

        TOPUP("TOPUP"),

        TOPUP_REFUND("TOPUP_REFUND");

        class Adapter : TypeAdapter<TimelineTypeEnum>() {
            override fun write(jsonWriter: JsonWriter, enumeration: TimelineTypeEnum) {
                jsonWriter.value(enumeration.value)
            }

            override fun read(jsonReader: JsonReader): TimelineTypeEnum? {
                val value = jsonReader.nextString()
                return TimelineTypeEnum.fromValue("$value")
            }
        }

        /**
         * Matching is on the whole string, so "TOPUP_REFUND" resolves to TOPUP_REFUND and never to
         * TOPUP.
         */
        companion object {
            fun fromValue(text: String): TimelineTypeEnum? {
                return TimelineTypeEnum.values().find {
                    it.value == text
                }
            }
        }

        override fun toString(): String {
            return value
        }

    }

    /**
     * Gets or Sets TimelineStateEnum
     */
    @JsonAdapter(TimelineStateEnum.Adapter::class)
    enum class TimelineStateEnum(val value: String) {

        /**
         * Value strings are mixed-case phrases. Several differ from the constant name by more than
         * case, such as TOPUP_FAILED with "Failed" and AUTHORIZE_PENDING with "Authorize pending".
         */
        AUTHORIZED("Authorized"),
        CAPTURED("Captured"),
        REFUNDED("Refunded"),
        RECOVERED("Recovered"),
        AUTHORIZE_PENDING("Authorize pending"),
        /**
         * This value includes a trailing space. The exact comparison in fromValue requires that
         * space in the input, although the constant name CAPTURE_PENDING also matches.
         */
        CAPTURE_PENDING("Capture pending "),
        REFUND_PENDING("Refund pending"),
        RECOVER_PENDING("Recover pending"),
        AUTHORIZE_FAILED("Authorize failed"),
        CAPTURE_FAILED("Capture failed"),
        REFUND_FAILED("Refund failed"),
        AUTHORIZE_CANCELLED("Authorize cancelled"),
        AUTHORIZE_EXPIRED("Authorize expired"),
        RECOVER_FAILED("Recover failed"),
        TOPUP_FAILED("Failed"),
        SUCCEEDED("Succeeded"),
        REFUNDING("Refunding"),
        PROCESSING("Processing");

        class Adapter : TypeAdapter<TimelineStateEnum>() {
            override fun write(jsonWriter: JsonWriter, enumeration: TimelineStateEnum) {
                // This enum has no toString override, so the template renders the constant name.
                // For example, TOPUP_FAILED is written rather than "Failed", and it reads back
                // through the name check in fromValue.
                jsonWriter.value("$enumeration")
            }

            override fun read(jsonReader: JsonReader): TimelineStateEnum? {
                val value = jsonReader.nextString()
                return TimelineStateEnum.fromValue("$value")
            }
        }

        companion object {
            fun fromValue(text: String): TimelineStateEnum? {
                // Matching compares against the value string (for example "Authorized") and also
                // against the constant name (for example "AUTHORIZED"), which is what write emits.
                // The lookup is exact and case-sensitive, and unknown text yields null.
                return TimelineStateEnum.values().find {
                    it.value == text || "$it" == text
                }
            }
        }

    }

    @JsonAdapter(PaymentMethod.Adapter::class)
    enum class PaymentMethod(val value: String) {
        /**
         * PaymentMethod and PaymentSubMethod both define TOUCH_N_GO with "touchngo". They are
         * separate types, so the same string resolves within each one independently.
         */
        CARD("card"),
        TOUCH_N_GO("touchngo");

        class Adapter : TypeAdapter<PaymentMethod>() {
            override fun write(jsonWriter: JsonWriter, enumeration: PaymentMethod) {
                // Wrapping value in a template yields the same string as value itself.
                jsonWriter.value("${enumeration.value}")
            }

            override fun read(jsonReader: JsonReader): PaymentMethod? {
                val value = jsonReader.nextString()
                return PaymentMethod.fromValue("$value")
            }
        }

        companion object {
            fun fromValue(text: String): PaymentMethod? {
                return PaymentMethod.values().find {
                    it.value == text
                }
            }
        }

        override fun toString(): String {
            return value
        }
    }

    // Only CARD_VISA, CARD_MASTERCARD, CARD_AMEX and CARD_UNDEFINED count as card submethods in
    // isCardPaymentMethod. MESRA_CARD, GIFT_CARD and GIFT_CARD_VIRTUAL do not.
    @JsonAdapter(PaymentSubMethod.Adapter::class)
    enum class PaymentSubMethod(val value: String) {
        WALLET_SETEL("wallet_setel"),
        SMARTPAY("smartpay"),
        WALLET_BOOST("wallet_boost"),
        WALLET_GRAB("wallet_grab"),
        WALLET_SHOPEE("wallet_shopeepay"),
        CARD_VISA("card_visa"),
        CARD_MASTERCARD("card_mastercard"),
        ONLINE_BANKING("online_banking"),
        CARD_AMEX("card_amex"),
        VOUCHERS("vouchers"),
        CASH("cash"),
        HOUSE_ACCOUNT("house_account"),
        MESRA_CARD("mesra_card"),
        GIFT_CARD("gift_card"),
        GIFT_CARD_VIRTUAL("gift_card_virtual"),
        SUB_WALLET_BELIA("sub_wallet_belia"),
        WALLET_TNG("wallet_tng"),
        CARD_UNDEFINED("card_undefined"),
        TOUCH_N_GO("touchngo");

        class Adapter : TypeAdapter<PaymentSubMethod>() {
            override fun write(jsonWriter: JsonWriter, enumeration: PaymentSubMethod) {
                jsonWriter.value("${enumeration.value}")
            }

            override fun read(jsonReader: JsonReader): PaymentSubMethod? {
                val value = jsonReader.nextString()
                return PaymentSubMethod.fromValue("$value")
            }
        }

        companion object {
            fun fromValue(text: String): PaymentSubMethod? {
                // Matches on value only, not the constant name. So "wallet_shopeepay" reads as
                // WALLET_SHOPEE, but "WALLET_SHOPEE" reads as null.
                return PaymentSubMethod.values().find {
                    it.value == text
                }
            }
        }

        /**
         * Like PaymentMethod, this returns the lowercase JSON form, so "$it" or string
         * concatenation shows, for example, "card_visa" rather than CARD_VISA.
         */
        override fun toString(): String {
            return value
        }
    }

}
