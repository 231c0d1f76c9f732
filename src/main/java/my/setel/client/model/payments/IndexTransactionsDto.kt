/*
 * Models one wallet transaction as received from the payments API. Gson maps each JSON key to a
 * property through @SerializedName, and maps each enum through its own TypeAdapter. Each nested
 * enum keeps its wire string in value, looks that string up with a companion fromValue when
 * reading, and writes the same string back, so toString also gives the wire form. TypeEnum and
 * StatusEnum fall back to UNKNOWN for strings they do not know, while the other enums give null.
 * The two derived members, displayName and isDuitNowTransaction, only read the parsed fields and
 * hold no state of their own.
 */
package my.setel.client.model.payments

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The seven properties from id to createdAt have no default and are non-null; all later ones are
 * optional. isMesra defaults to true, and the two dunning flags default to false even though their
 * type allows null.
 */
data class IndexTransactionsDto(
    @SerializedName("id")
    val id: String,

    @SerializedName("walletId")
    val walletId: String,

    @SerializedName("userId")
    val userId: String,

    @SerializedName("amount")
    val amount: BigDecimal,

    @SerializedName("type")
    val type: TypeEnum,

    @SerializedName("status")
    val status: StatusEnum,

    @SerializedName("createdAt")
    val createdAt: Date,

    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("subtype")
    val subtype: SubtypeEnum? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("stationId")
    val stationId: String? = null,

    @SerializedName("stationName")
    val stationName: String? = null,

    @SerializedName("walletBalance")
    val walletBalance: Double? = null,

    @SerializedName("referenceType")
    val referenceType: ReferenceType? = null,

    @SerializedName("isProcessing")
    val isProcessing: Boolean? = null,

    @SerializedName("userFriendlyErrorMessage")
    val userFriendlyErrorMessage: String? = null,

    @SerializedName("paymentMethod")
    val paymentMethod: String? = null,

    @SerializedName("paymentSubmethod")
    val paymentSubmethod: String? = null,

    @SerializedName("referenceId")
    val referenceId: String? = null,

    @SerializedName("partnerOrderId")
    val partnerOrderId: String? = null,

    @SerializedName("circleId")
    val circleId: String? = null,

    @SerializedName("circleOwnerId")
    val circleOwnerId: String? = null,

    @SerializedName("meta")
    val metaData: MetaData? = null,

    @SerializedName("isMesra")
    val isMesra: Boolean = true,

    @SerializedName("merchantName")
    val merchantName: String? = null,

    @SerializedName("paymentMethodData")
    val paymentMethodData: PaymentMethodData? = null,

    @SerializedName("campaignName")
    val campaignName: CampaignNameEnum? = null,

    @SerializedName("isDunningInProgress")
    val isDunningInProgress: Boolean? = false,

    @SerializedName("isDunningTransaction")
    val isDunningTransaction: Boolean? = false,

    @SerializedName("flags")
    val flags: Flags? = null

){
    // Picks the first non-null name in a fixed order: metaData's subRecipientName, then its
    // subMerchantName, then its merchantName, and last the top-level merchantName. For example,
    // metaData with subMerchantName "A" and merchantName "B" gives "A". With metaData null, the
    // result is the top-level merchantName, which can itself be null.
    val displayName: String?
        get() = when {
            // A null metaData makes all three safe-call conditions false, so control drops to the
            // else branch.
            this.metaData?.subRecipientName != null -> this.metaData.subRecipientName
            this.metaData?.subMerchantName != null -> this.metaData.subMerchantName
            this.metaData?.merchantName != null -> this.metaData.merchantName
            else -> this@IndexTransactionsDto.merchantName
        }

    // True only when referenceType is DUIT_NOW or DUIT_NOW_TRANSFER. A null referenceType is not
    // in the list, so the result is false.
    fun isDuitNowTransaction() = listOf(
        ReferenceType.DUIT_NOW,
        ReferenceType.DUIT_NOW_TRANSFER
    ).contains(referenceType)




    /**
     * Type
     *
     * Values: TOPUP_REFUND,TOPUP,PURCHASE,AUTHORIZE,CAPTURE,REFUND,PURCHASE_EXTERNAL,SUB_WALLET_ADJUSTMENT,CANCEL,UNKNOWN,DELAY_REWARDS,TRANSFER
     */

    /**
     * Subtype
     *
     * Values: TOPUP_BANK_ACCOUNT,TOPUP_CREDIT_CARD,AUTO_TOPUP,TOPUP_EXTERNAL,REFUND_EXTERNAL,REDEEM_LOYALTY_POINTS,REWARDS,TOPUP_REFUND_CREDIT_CARD,TOPUP_REFUND_BANK_ACCOUNT,TRANSFER_WALLET_EXTERNAL_OUT,TRANSFER_WALLET_OUT,TRANSFER_REFUND_WALLET_EXTERNAL_OUT,TRANSFER_REFUND_WALLET_OUT,TRANSFER_WALLET_EXTERNAL_IN,TRANSFER_WALLET_IN
     */

    @JsonAdapter(ReferenceType.Adapter::class)
    @Parcelize
    enum class ReferenceType(val value: String) : Parcelable {
        // Each constant carries the lowercase string used on the wire, and some differ from the
        // constant name: CHECKOUT_ORDER is "checkout_session" and DYNAMIC_QR_PARKING is
        // "parking_dynamic_qr". Renaming a constant leaves parsing intact, but changing its string
        // stops it matching server data.
        VOUCHERS("vouchers"),
        STORE_ORDER("store_order"),
        FUEL_ORDER("fuel_order"),
        PIT_STOP_ORDER("pit_stop_order"),
        CONCIERGE_ORDER("concierge_order"),
        CONCIERGE_ORDER_QSR("concierge_order_qsr"),
        EWALLET_PAYMENT("ewallet_payment"),
        EWALLET_PAYMENT_DYNAMIC_QR("ewallet_payment_dynamic_qr"),
        DUIT_NOW("duit_now"),
        DUIT_NOW_TRANSFER("duitnow_transfer"),
        CHECKOUT_ORDER("checkout_session"),
        MOTOR_INSURANCE("motor_insurance"),
        POS_ORDER("pos_order"),
        OPT_ORDER("invenco_order"),
        POS_CDS("pos_cds"),
        PARKING_ORDER("parking"),
        ON_STREET_PARKING_ORDER("on_street_parking"),
        EV_CHARGING("ev_charging"),
        AUTO_ASSISTANCE("auto_assistance"),
        STATIC_QR_FUELLING("static_qr_fuelling"),
        DYNAMIC_QR_PARKING("parking_dynamic_qr"),
        SMARTPAY_TOPUP("smartpay_topup"),
        CAFE_MESRA_ORDER("cafe_mesra_order"),
        DEAL_ORDER("deal_order"),
        CASH_TOPUP("cash_topup"),
        BILLS_RELOADS("bills_reloads");

        // Returns the wire string rather than the constant name, so string templates and logs show
        // "duitnow_transfer" instead of DUIT_NOW_TRANSFER.
        override fun toString(): String = value

        // The @JsonAdapter annotation on ReferenceType binds this adapter, so Gson uses it
        // wherever a ReferenceType is read or written, including the referenceType property.
        class Adapter : TypeAdapter<ReferenceType>() {
            /**
             * Reads the current token as a string and resolves it with fromValue. A string that
             * matches no constant gives null, which leaves referenceType null instead of failing
             * the parse.
             */
            override fun read(jsonReader: JsonReader): ReferenceType? {
                val value = jsonReader.nextString()
                return ReferenceType.fromValue(value.toString())
            }
            /**
             * Writes value, so a round trip through write and then read returns the same constant.
             */
            override fun write(jsonWriter: JsonWriter, enumeration: ReferenceType) {
                jsonWriter.value(enumeration.value)
            }
        }

        companion object {

            /**
             * Scans all constants in a case-sensitive match; "DUIT_NOW" in upper case finds
             * nothing and returns null.
             */
            fun fromValue(text: String): ReferenceType? = values().firstOrNull { it -> it.value == text }
        }
    }

    @JsonAdapter(TypeEnum.Adapter::class)
    enum class TypeEnum(val value: String) {
        /**
         * Here each wire string equals the constant name in upper case.
         */
        TOPUP_REFUND("TOPUP_REFUND"),
        TOPUP("TOPUP"),
        PURCHASE("PURCHASE"),
        AUTHORIZE("AUTHORIZE"),
        CAPTURE("CAPTURE"),
        REFUND("REFUND"),
        PURCHASE_EXTERNAL("PURCHASE_EXTERNAL"),
        SUB_WALLET_ADJUSTMENT("SUB_WALLET_ADJUSTMENT"),
        CANCEL("CANCEL"),
        UNKNOWN("UNKNOWN"),
        DELAY_REWARDS("DELAY_REWARDS"),
        TRANSFER("TRANSFER");

        override fun toString(): String = value

        class Adapter : TypeAdapter<TypeEnum>() {
            /**
             * Never returns null, because fromValue maps any unrecognised string to UNKNOWN; this
             * keeps the non-null type property filled.
             */
            override fun read(jsonReader: JsonReader): TypeEnum {
                val value = jsonReader.nextString()
                return TypeEnum.fromValue(value.toString())
            }
            override fun write(jsonWriter: JsonWriter, enumeration: TypeEnum) {
                jsonWriter.value(enumeration.value)
            }
        }

        companion object {

            /**
             * For example, "TRANSFER" gives TRANSFER, while "transfer" or an unlisted string such
             * as "PAYOUT" gives UNKNOWN. Because "UNKNOWN" is also a real wire value, an explicit
             * UNKNOWN and an unmatched string cannot be told apart after parsing.
             */
            fun fromValue(text: String): TypeEnum = values().firstOrNull { it -> it.value == text } ?: UNKNOWN
        }
    }

    @JsonAdapter(SubtypeEnum.Adapter::class)
    enum class SubtypeEnum(val value: String) {
        /**
         * As in TypeEnum, each wire string equals the constant name in upper case.
         */
        TOPUP_BANK_ACCOUNT("TOPUP_BANK_ACCOUNT"),
        TOPUP_CREDIT_CARD("TOPUP_CREDIT_CARD"),
        AUTO_TOPUP("AUTO_TOPUP"),
        TOPUP_EXTERNAL("TOPUP_EXTERNAL"),
        REFUND_EXTERNAL("REFUND_EXTERNAL"),
        REDEEM_LOYALTY_POINTS("REDEEM_LOYALTY_POINTS"),
        REWARDS("REWARDS"),
        TOPUP_REFUND_CREDIT_CARD("TOPUP_REFUND_CREDIT_CARD"),
        TOPUP_REFUND_BANK_ACCOUNT("TOPUP_REFUND_BANK_ACCOUNT"),
        TRANSFER_WALLET_EXTERNAL_OUT("TRANSFER_WALLET_EXTERNAL_OUT"),
        TRANSFER_WALLET_OUT("TRANSFER_WALLET_OUT"),
        TRANSFER_REFUND_WALLET_EXTERNAL_OUT("TRANSFER_REFUND_WALLET_EXTERNAL_OUT"),
        TRANSFER_REFUND_WALLET_OUT("TRANSFER_REFUND_WALLET_OUT"),
        TRANSFER_WALLET_EXTERNAL_IN("TRANSFER_WALLET_EXTERNAL_IN"),
        TRANSFER_WALLET_IN("TRANSFER_WALLET_IN");

        override fun toString(): String = value

        class Adapter : TypeAdapter<SubtypeEnum>() {
            /**
             * An unmatched subtype string gives null, which fits the nullable subtype property.
             */
            override fun read(jsonReader: JsonReader): SubtypeEnum? {
                val value = jsonReader.nextString()
                return SubtypeEnum.fromValue(value.toString())
            }
            override fun write(jsonWriter: JsonWriter, enumeration: SubtypeEnum) {
                jsonWriter.value(enumeration.value)
            }
        }

        companion object {

            /**
             * Matches exactly, so a lowercase "rewards" returns null rather than REWARDS.
             */
            fun fromValue(text: String): SubtypeEnum? = values().firstOrNull { it -> it.value == text }
        }
    }

    @JsonAdapter(CampaignNameEnum.Adapter::class)
    enum class CampaignNameEnum(val value: String) {
        /**
         * The wire strings are mixed case and matched exactly, so "EBELIA" gives null from
         * fromValue.
         */
        EBelia("eBelia"),
        EMadani("eMadani");

        override fun toString(): String = value

        class Adapter : TypeAdapter<CampaignNameEnum>() {
            override fun read(jsonReader: JsonReader): CampaignNameEnum? {
                val value = jsonReader.nextString()
                return CampaignNameEnum.fromValue(value.toString())
            }
            override fun write(jsonWriter: JsonWriter, enumeration: CampaignNameEnum) {
                jsonWriter.value(enumeration.value)
            }
        }

        companion object {

            fun fromValue(text: String): CampaignNameEnum? = values().firstOrNull { it -> it.value == text }
        }
    }

    @JsonAdapter(ParkingType.Adapter::class)
    enum class ParkingType(val value: String) {
        /**
         * With a single constant, fromValue returns TOLL for "toll" and null for any other string.
         */
        TOLL("toll");

        override fun toString(): String = value

        class Adapter : TypeAdapter<ParkingType>() {
            override fun read(jsonReader: JsonReader): ParkingType? {
                val value = jsonReader.nextString()
                // Passes the string straight to fromValue without toString; on a String this has
                // the same effect as in the other adapters.
                return ParkingType.fromValue(value)
            }

            override fun write(jsonWriter: JsonWriter, enumeration: ParkingType) {
                jsonWriter.value(enumeration.value)
            }
        }

        companion object {

            fun fromValue(text: String): ParkingType? = values().firstOrNull { it -> it.value == text }
        }
    }

    @JsonAdapter(StatusEnum.Adapter::class)
    enum class StatusEnum(val value: String) {
        /**
         * UNKNOWN is both a wire value and the fallback in fromValue. All wire strings are
         * lowercase, and SERVED_PENDING uses the longer "served_but_pending_payment".
         */
        UNKNOWN("unknown"),
        ERROR("error"),
        SUCCESS("success"),
        PENDING("pending"),
        SERVED_PENDING("served_but_pending_payment"),
        CANCELLED("cancelled"),
        FAILED("failed"),
        REVERSED("reversed"),
        VOIDED("voided"),
        EXPIRED("expired"),
        REFUNDED("refunded"),
        REFUNDING("refunding"),
        INCOMING("incoming");

        override fun toString(): String = value


        class Adapter : TypeAdapter<StatusEnum>() {
            /**
             * Returns a non-null result, as TypeEnum's adapter does, because status is a required
             * non-null property.
             */
            override fun read(jsonReader: JsonReader): StatusEnum {
                val value = jsonReader.nextString()
                return StatusEnum.fromValue(value.toString())
            }
            override fun write(jsonWriter: JsonWriter, enumeration: StatusEnum) {
                jsonWriter.value(enumeration.value)
            }
        }

        companion object {
            /**
             * For example, "success" gives SUCCESS, but "SUCCESS" matches nothing because the
             * comparison is case-sensitive, so it falls back to UNKNOWN.
             */
            fun fromValue(text: String): StatusEnum = values().firstOrNull { it.value == text } ?: UNKNOWN
        }
    }
}
