/*
 * Models one payment transaction as it arrives in JSON, together with the enums and nested records
 * it holds, and Gson maps each JSON key to a property through @SerializedName. Enum strings are
 * decoded by per-enum TypeAdapters that look up the wire value. An unmatched string becomes
 * UNKNOWN for status and for this record's type, and null for subtype and campaignName. The nested
 * records and several enums also implement Parcelable by hand. Each writeToParcel emits fields in
 * a fixed order, puts a 0/1 presence int before each nullable nested object, and writes enums by
 * constant name so they can be restored with valueOf. Every Creator must read in exactly the order
 * its writeToParcel writes.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.math.BigDecimal
import java.util.Date
import my.setel.client.model.orders.CtaType

data class TransactionDto(
    @SerializedName("id") val id: String,
    @SerializedName("walletId") val walletId: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("kipleTransactionId") val kipleTransactionId: String? = null,
    @SerializedName("amount") val amount: BigDecimal? = null,
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("kipleType") val kipleType: String? = null,
    @SerializedName("status") val status: StatusEnum,
    @SerializedName("creditCardTransaction") var creditCardTransaction: CreditCardTransaction? = null,
    @SerializedName("storecardTransaction") var storecardTransaction: StorecardTransaction? = null,
    @SerializedName("createdAt") val createdAt: Date,
    @SerializedName("stationId") val stationId: String? = null,
    @SerializedName("stationName") val stationName: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("posTransactionId") val posTransactionId: String? = null,
    @SerializedName("walletBalance") val walletBalance: Double? = null,
    @SerializedName("userFriendlyErrorMessage") val userFriendlyErrorMessage: String? = null,
    @SerializedName("subtype") val subtype: SubtypeEnum? = null,
    @SerializedName("type") @JsonAdapter(TypeEnum.OrUnknownAdapter::class) val type: TypeEnum,
    @SerializedName("expiryDate") val expiryDate: Date?,
    @SerializedName("referenceType") val referenceType: IndexTransactionsDto.ReferenceType? = null,
    @SerializedName("meta") val meta: TransactionMeta? = null,
    @SerializedName("relatedTransactions") val relatedTransactions: List<RefundRelatedTransactionDto>?,
    @SerializedName("paymentMethod") val paymentMethod: String? = null,
    @SerializedName("paymentSubmethod") val paymentSubmethod: String? = null,
    @SerializedName("error") val error: Error? = null,
    @SerializedName("topupTimeout") val topupTimeout: Int? = null,
    @SerializedName("isTransactionRequery") val isTransactionReQuery: Boolean? = false,
    @SerializedName("isDunningInProgress") val isDunningInProgress: Boolean? = false,
    @SerializedName("campaignName") val campaignName: CampaignNameEnum? = null,
    @SerializedName("errorMeta") val errorMeta: PaymentErrorMeta? = null,
    @SerializedName("setelFeeAmount") val setelFeeAmount: BigDecimal? = null,
    @SerializedName("setelFeePercent") val setelFeePercent: BigDecimal? = null,
    @SerializedName("referenceId") val referenceId: String? = null,
    @SerializedName("isLatest") val isLatest: Boolean? = false
) {
    // Matching is case-sensitive, so "ebelia" finds no constant and campaignName decodes to null.
    @JsonAdapter(CampaignNameEnum.Adapter::class)
    public enum class CampaignNameEnum(val value: kotlin.String) {

        EBelia("eBelia"),

        EMadani("eMadani");

        /**
         * String templates and logging print the wire value, for example "eBelia", not the
         * constant name EBelia.
         */
        override fun toString(): String = value

        public class Adapter : TypeAdapter<CampaignNameEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: CampaignNameEnum) {
                // Serialises the wire value, so a round trip through this adapter reproduces the
                // JSON string exactly.
                jsonWriter.value(enumeration.value)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): CampaignNameEnum? {
                val value = jsonReader.nextString()
                return CampaignNameEnum.fromValue(value = value.toString())
            }
        }

        public companion object {
            /**
             * Converts the provided [value] to a [CampaignNameEnum] enum.
             *
             * @param value The value that needs to be converted into an enum.
             * @return The matching enum value, or null if none matches.
             */
            public fun fromValue(value: kotlin.String): CampaignNameEnum? =
                values().firstOrNull { it.value == value }
        }
    }

    // No @JsonAdapter is attached, so Gson's built-in enum handling uses the @SerializedName
    // entries. It accepts "QR" or the lower-case alternate "qr" when reading, and always writes
    // the upper-case form.
    public enum class DuitNowTransferType(val value: String) : Parcelable {
        @SerializedName(value = "QR", alternate = ["qr"])
        QR("QR"),

        @SerializedName(value = "PROXY", alternate = ["proxy"])
        PROXY("PROXY"),

        @SerializedName(value = "ACCOUNT", alternate = ["account"])
        ACCOUNT("ACCOUNT");

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the constant name, which here equals value. Creator.createFromParcel reverses
            // this with valueOf.
            dest.writeString(name)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<DuitNowTransferType> {
            /**
             * valueOf throws IllegalArgumentException for a string that is not a constant name.
             * The !! holds for parcels produced by writeToParcel, which never writes null.
             */
            override fun createFromParcel(parcel: Parcel): DuitNowTransferType =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<DuitNowTransferType?> =
                arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DuitNowTransferType> = Creator()

            // Case-insensitive match on the value
            fun fromValue(value: kotlin.String?): DuitNowTransferType? =
                values().firstOrNull { it.value.equals(value, ignoreCase = true) }
        }
    }

    data class ErrorAction(
        @SerializedName("primary") val primary: String? = null,
        @SerializedName("secondary") val secondary: String? = null
    ) : Parcelable {
        /**
         * 0 declares that no file descriptors are written into the parcel.
         */
        override fun describeContents() = 0

        /**
         * Writes primary then secondary. The Creator passes its two reads positionally, so
         * swapping the order on either side would swap the fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            this.writeString(primary)
            this.writeString(secondary)
        }

        class Creator : Parcelable.Creator<ErrorAction> {
            override fun createFromParcel(parcel: Parcel): ErrorAction =
                ErrorAction(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<ErrorAction?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ErrorAction> = Creator()
        }
    }

    // Unlike the other enums here, fromValue never returns null. A wrong-case string such as
    // "SUCCESS" therefore decodes to UNKNOWN instead of failing.
    @JsonAdapter(StatusEnum.Adapter::class)
    public enum class StatusEnum(val value: kotlin.String) {

        UNKNOWN("unknown"),

        ERROR("error"),
        SUCCESS("success"),
        PENDING("pending"),
        /**
         * The constant name differs from its wire value. Code that compares name against JSON
         * strings would miss it, while toString and Adapter both use value.
         */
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

        public class Adapter : TypeAdapter<StatusEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: StatusEnum) {
                jsonWriter.value(enumeration.value)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): StatusEnum {
                val value = jsonReader.nextString()
                return StatusEnum.fromValue(value = value.toString())
            }
        }

        public companion object {
            /**
             * Converts the provided [value] to a [StatusEnum] enum.
             *
             * @param value The value that needs to be converted into an enum.
             * @return The matching enum value, or [UNKNOWN] if none matches.
             */
            public fun fromValue(value: kotlin.String): StatusEnum =
                values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

    // The JSON keys "topupCTA" and "CTA" feed ctaType and errorAction, so the property names do
    // not match the payload.
    data class TransactionMeta(
        @SerializedName("voucherCode") val voucherCode: String? = null,
        @SerializedName("errorType") val errorType: String? = null,
        @SerializedName("errorTitle") val errorTitle: String? = null,
        @SerializedName("errorMessage") val errorMessage: String? = null,
        @SerializedName("helpLink") val helpLink: String? = null,
        @SerializedName("topupCTA") val ctaType: CtaType? = null,
        @SerializedName("source") val source: String? = null,
        @SerializedName("CTA") val errorAction: ErrorAction? = null
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Layout is five strings, a presence int followed by the CtaType name if the int is 1,
         * source, then a presence int followed by ErrorAction's two strings if the int is 1. For
         * example, with ctaType null and errorAction set, the tail is 0, source, 1, primary,
         * secondary.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            this.writeString(voucherCode)
            this.writeString(errorType)
            this.writeString(errorTitle)
            this.writeString(errorMessage)
            this.writeString(helpLink)
            if (ctaType == null) {
                this.writeInt(0)
            } else {
                this.writeInt(1)
                this.writeString(ctaType.name)
            }
            this.writeString(source)
            if (errorAction == null) {
                this.writeInt(0)
            } else {
                this.writeInt(1)
                errorAction.writeToParcel(this, flags)
            }
            // The with block's last expression must be Unit to match the override's return type.
            Unit
        }

        class Creator : Parcelable.Creator<TransactionMeta> {
            /**
             * Named arguments are evaluated in the order written, which is the parcel read order.
             * Moving one line would hand each later field the wrong value. ctaType is restored by
             * constant name, matching ctaType.name on the write side.
             */
            override fun createFromParcel(parcel: Parcel): TransactionMeta = TransactionMeta(
                voucherCode = parcel.readString(),
                errorType = parcel.readString(),
                errorTitle = parcel.readString(),
                errorMessage = parcel.readString(),
                helpLink = parcel.readString(),
                ctaType = if (parcel.readInt() == 0) null else CtaType.valueOf(parcel.readString()!!),
                source = parcel.readString(),
                errorAction = if (parcel.readInt() == 0) null else ErrorAction.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<TransactionMeta?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TransactionMeta> = Creator()
        }
    }

    // Wire values equal constant names, so the JSON value and the parcel name coincide. Matching
    // is case-sensitive, so "topup_cash" decodes to null.
    @JsonAdapter(SubtypeEnum.Adapter::class)
    public enum class SubtypeEnum(val value: kotlin.String) : Parcelable {

        TOPUP_BANK_ACCOUNT("TOPUP_BANK_ACCOUNT"),

        TOPUP_CREDIT_CARD("TOPUP_CREDIT_CARD"),

        AUTO_TOPUP("AUTO_TOPUP"),

        TOPUP_EXTERNAL("TOPUP_EXTERNAL"),

        REFUND_EXTERNAL("REFUND_EXTERNAL"),

        REDEEM_LOYALTY_POINTS("REDEEM_LOYALTY_POINTS"),

        REWARDS("REWARDS"),

        TOPUP_REFUND_CREDIT_CARD("TOPUP_REFUND_CREDIT_CARD"),

        TOPUP_REFUND_BANK_ACCOUNT("TOPUP_REFUND_BANK_ACCOUNT"),

        TOPUP_REFUND_DIGITAL_WALLET("TOPUP_REFUND_DIGITAL_WALLET"),

        TOPUP_DIGITAL_WALLET("TOPUP_DIGITAL_WALLET"),

        TRANSFER_WALLET_EXTERNAL_OUT("TRANSFER_WALLET_EXTERNAL_OUT"),

        TRANSFER_WALLET_OUT("TRANSFER_WALLET_OUT"),

        TRANSFER_REFUND_WALLET_EXTERNAL_OUT("TRANSFER_REFUND_WALLET_EXTERNAL_OUT"),

        TRANSFER_REFUND_WALLET_OUT("TRANSFER_REFUND_WALLET_OUT"),

        TRANSFER_WALLET_EXTERNAL_IN("TRANSFER_WALLET_EXTERNAL_IN"),

        TRANSFER_WALLET_IN("TRANSFER_WALLET_IN"),

        TOPUP_CASH("TOPUP_CASH");

        override fun toString(): String = value

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // PaymentErrorMeta calls this directly for its nested subtype and reads it back
            // through CREATOR.
            dest.writeString(name)
        }

        public class Adapter : TypeAdapter<SubtypeEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: SubtypeEnum) {
                jsonWriter.value(enumeration.value)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): SubtypeEnum? {
                val value = jsonReader.nextString()
                // Returns null for an unmatched string, so an unrecognised subtype leaves the
                // nullable field empty rather than failing the whole parse.
                return SubtypeEnum.fromValue(value = value.toString())
            }
        }

        class Creator : Parcelable.Creator<SubtypeEnum> {
            override fun createFromParcel(parcel: Parcel): SubtypeEnum = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<SubtypeEnum?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SubtypeEnum> = Creator()

            /**
             * Converts the provided [value] to a [SubtypeEnum] enum.
             *
             * @param value The value that needs to be converted into an enum.
             * @return The matching enum value, or null if none matches.
             */
            fun fromValue(value: kotlin.String): SubtypeEnum? =
                values().firstOrNull { it.value == value }
        }
    }

    // The class-level Adapter yields null for unmatched strings. TransactionDto.type overrides it
    // with OrUnknownAdapter, so only that field is forced to UNKNOWN.
    @JsonAdapter(TypeEnum.Adapter::class)
    public enum class TypeEnum(val value: kotlin.String) : Parcelable {

        /**
         * Wire values equal constant names, so the name written by writeToParcel and the JSON
         * value are the same string.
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

        DELAY_REWARDS("DELAY_REWARDS"),

        TRANSFER("TRANSFER"),

        /**
         * TransactionDto's own type field falls back to this constant for unrecognised strings,
         * while fromValue only returns it for an exact "UNKNOWN" string.
         */
        UNKNOWN("UNKNOWN");

        override fun toString(): String = value

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        /**
         * Left open so OrUnknownAdapter can reuse write and wrap read.
         */
        public open class Adapter : TypeAdapter<TypeEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: TypeEnum) {
                jsonWriter.value(enumeration.value)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): TypeEnum? {
                val value = jsonReader.nextString()
                // fromValue returns null for an unrecognised string; a nullable field such as
                // EWalletTransaction.type keeps that null, so it stays out of request queries.
                return TypeEnum.fromValue(value = value.toString())
            }
        }

        // Keeps the non-null `type` field from being null at runtime.
        public class OrUnknownAdapter : Adapter() {
            /**
             * With "SOMETHING_NEW", super.read returns null and this returns UNKNOWN. With
             * "TOPUP", the matched constant passes through unchanged.
             */
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): TypeEnum = super.read(jsonReader) ?: UNKNOWN
        }

        class Creator : Parcelable.Creator<TypeEnum> {
            /**
             * Reads the constant name written by writeToParcel. UNKNOWN parcels and restores like
             * any other constant.
             */
            override fun createFromParcel(parcel: Parcel): TypeEnum = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<TypeEnum?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TypeEnum> = Creator()

            /**
             * Converts the provided [value] to a [TypeEnum] enum.
             *
             * @param value The value that needs to be converted into an enum.
             * @return The matching enum value, or null if none matches.
             */
            fun fromValue(value: kotlin.String?): TypeEnum? =
                values().firstOrNull { it.value == value }
        }
    }

    // Embeds a full TransactionMeta and a SubtypeEnum, both written inline in this object's parcel
    // rather than as separate parcelables.
    data class PaymentErrorMeta(
        @SerializedName("meta") val meta: TransactionMeta? = null,
        @SerializedName("source") val source: String? = null,
        @SerializedName("paymentMethod") val paymentMethod: String? = null,
        @SerializedName("paymentSubmethod") val paymentSubmethod: String? = null,
        @SerializedName("subtype") val subtype: SubtypeEnum? = null,
        @SerializedName("errorCode") val errorCode: String? = null,
        @SerializedName("creditCardId") val creditCardId: String? = null
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Order is presence int plus meta, three strings, presence int plus subtype name, then two
         * strings. meta writes its own layout in place, so the Creator must hand the parcel to
         * TransactionMeta.CREATOR at exactly that point.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            if (meta == null) {
                this.writeInt(0)
            } else {
                this.writeInt(1)
                meta.writeToParcel(this, flags)
            }
            this.writeString(source)
            this.writeString(paymentMethod)
            this.writeString(paymentSubmethod)
            if (subtype == null) {
                this.writeInt(0)
            } else {
                this.writeInt(1)
                subtype.writeToParcel(this, flags)
            }
            this.writeString(errorCode)
            this.writeString(creditCardId)
        }

        class Creator : Parcelable.Creator<PaymentErrorMeta> {
            /**
             * Arguments are positional and evaluated left to right, matching the write order. Each
             * presence int is consumed before its nested object is read.
             */
            override fun createFromParcel(parcel: Parcel): PaymentErrorMeta = PaymentErrorMeta(
                if (parcel.readInt() == 0) null else TransactionMeta.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else SubtypeEnum.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )

            /**
             * Returns an empty array of the requested size, as the Parcelable contract expects for
             * typed-array reads.
             */
            override fun newArray(size: Int): Array<PaymentErrorMeta?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaymentErrorMeta> = Creator()
        }
    }
}
