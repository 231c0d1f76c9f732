/*
 * Models a user's voucher as Gson deserializes it from JSON, with the JSON key names in the
 * SerializedName annotations. Derived properties read the nested batch, the rules list and the
 * redemption fields, so callers never inspect the raw data. Each of the three nested enums is tied
 * to its own Adapter, which maps the wire string to a constant through fromValue and falls back to
 * UNKNOWN for unmatched text.
 */
package my.setel.client.model.vouchers

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.math.BigDecimal
import java.util.Date
import my.setel.client.model.payments.RuleDto

data class UserVoucherDto(
    @SerializedName("_id")
    val id: String,
    @SerializedName("batchId")
    val batchId: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("expiryDate")
    val expiryDate: Date? = null,
    @SerializedName("status")
    val status: VoucherStatusEnum,
    @SerializedName("startDate")
    val startDate: Date,
    @SerializedName("redeemType")
    val redeemType: RedeemTypeEnum,
    @SerializedName("serialNumber")
    val serialNumber: String? = null,
    @SerializedName("uniquenessLevel")
    val uniquenessLevel: UniquenessLevelEnum? = null,
    @SerializedName("outletId")
    val outletId: String? = null,
    @SerializedName("createdAt")
    val createdAt: Date,
    @SerializedName("updatedAt")
    val updatedAt: Date,
    @SerializedName("redeemedAt")
    val redeemedAt: Date? = null,
    @SerializedName("redeemTimeLeft")
    val redeemTimeLeft: Long? = null,
    @SerializedName("voucherBatch")
    val batch: StrippedBatchDto,
    @SerializedName("outlet")
    val outlet: OutletDto? = null,
    @SerializedName("price")
    val price: DealPriceDto? = null,
    @SerializedName("isTopup")
    val isTopup: Boolean,
    @SerializedName("rules")
    val rules: List<RuleDto>? = null,
    @SerializedName("redeemedAtStation")
    val redeemedAtStation: StationDto? = null
) {

    /**
     * Null when rules is null and zero when the list is empty; otherwise the rule amounts are
     * summed, so rules of 10 and 5.50 give 15.50.
     */
    val topupAmount: BigDecimal?
        get() =
            this.rules?.fold(BigDecimal.valueOf(0)) { acc, rule -> acc.add(rule.amount) }

    val isExternalVoucher
        get() = redeemType == RedeemTypeEnum.EXTERNAL

    val isStoreVoucher
        get() = redeemType == RedeemTypeEnum.STORE

    /**
     * A batch with an outletCount of zero counts as online, and any positive count does not.
     */
    val isOnlineVoucher: Boolean
        get() = batch.outletCount == 0

    /**
     * Only the BARCODE_AND_TEXT display mode turns on the barcode; every other displayAs value
     * leaves it off.
     */
    val isShowBarcode: Boolean
        get() = batch.displayAs == StrippedBatchDto.DisplayAsEnum.BARCODE_AND_TEXT

    val isShowQRCode: Boolean
        get() = batch.showQRCode

    /**
     * A missing redeemTimeLeft counts as zero, so isActive treats it as having no time left.
     */
    fun redeemTimeLeftMs(): Long {
        return redeemTimeLeft ?: 0
    }

    // Redeemed or processing vouchers stay active while redemption time remains
    fun isActive(): Boolean {
        // LINKED is active with no other checks, and every status not listed falls to false. For
        // example, REDEEMED with redeemedAt set and 30000 left is true, but the same voucher with
        // a null redeemTimeLeft is false.
        return when (status) {
            VoucherStatusEnum.LINKED -> true
            VoucherStatusEnum.REDEEMED,
            VoucherStatusEnum.PROCESSING -> {
                redeemedAt != null && redeemTimeLeftMs() > 0
            }
            else -> false
        }
    }


    /**
     * The annotation makes Gson use Adapter for this enum wherever a RedeemTypeEnum field appears,
     * instead of its default name-based enum mapping.
     */
    @JsonAdapter(RedeemTypeEnum.Adapter::class)
    enum class RedeemTypeEnum(val value: String) {
        TOPUP("topup"),
        REGISTRATION("registration"),
        FUEL("fuel"),
        EXTERNAL("external"),
        STORE("store"),
        /**
         * This is the fallback constant that fromValue returns when no other value matches.
         */
        UNKNOWN("");

        override fun toString(): String = value

        companion object {
            /**
             * Compares the text with each constant's value in declaration order and is
             * case-sensitive, so "TOPUP" maps to UNKNOWN. Although the return type is nullable,
             * every path returns a constant.
             */
            fun fromValue(text: String): RedeemTypeEnum? {
                for (b in RedeemTypeEnum.values()) {
                    if (b.value == text) {
                        return b
                    }
                }
                return UNKNOWN
            }
        }

        /**
         * Writes the lowercase wire value rather than the constant name, so a write followed by a
         * read gives back the same constant.
         */
        class Adapter : TypeAdapter<RedeemTypeEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: RedeemTypeEnum) {
                jsonWriter.value(enumeration.value)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): RedeemTypeEnum? {
                // Reads the token as a string and maps it through fromValue, so an unrecognized
                // redeem type becomes UNKNOWN instead of failing the whole parse.
                val value = jsonReader.nextString()
                return RedeemTypeEnum.fromValue(value)
            }
        }
    }

    @JsonAdapter(UniquenessLevelEnum.Adapter::class)
    enum class UniquenessLevelEnum(val value: String) {
        SYSTEM("system"),
        BATCH("batch"),
        UNKNOWN("");

        override fun toString(): String = value

        companion object {
            /**
             * Uses the same lookup as RedeemTypeEnum.fromValue: an exact match on value, otherwise
             * UNKNOWN.
             */
            fun fromValue(text: String): UniquenessLevelEnum? {
                for (b in UniquenessLevelEnum.values()) {
                    if (b.value == text) {
                        return b
                    }
                }
                return UNKNOWN
            }
        }

        /**
         * Serializes the value string and reads it back through fromValue.
         */
        class Adapter : TypeAdapter<UniquenessLevelEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: UniquenessLevelEnum) {
                jsonWriter.value(enumeration.value)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): UniquenessLevelEnum? {
                val value = jsonReader.nextString()
                return UniquenessLevelEnum.fromValue(value)
            }
        }
    }


    /**
     * Gson reads the status field through this Adapter, so status strings added on the server side
     * become UNKNOWN, which isActive treats as inactive.
     */
    @JsonAdapter(VoucherStatusEnum.Adapter::class)
    enum class VoucherStatusEnum(val value: String) {
        ISSUED("issued"),
        LINKED("linked"),
        PROCESSING("processing"),
        GIFTED("gifted"),
        REDEEMED("redeemed"),
        VOIDED("voided"),
        EXPIRED("expired"),
        UNKNOWN("");

        override fun toString(): String = value

        companion object {
            /**
             * Does an exact, case-sensitive match on value, and any unmatched text returns
             * UNKNOWN.
             */
            fun fromValue(text: String): VoucherStatusEnum? {
                for (b in VoucherStatusEnum.values()) {
                    if (b.value == text) {
                        return b
                    }
                }
                return UNKNOWN
            }
        }

        /**
         * Mirrors the other adapters: it writes value and reads through fromValue.
         */
        class Adapter : TypeAdapter<VoucherStatusEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: VoucherStatusEnum) {
                jsonWriter.value(enumeration.value)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): VoucherStatusEnum? {
                val value = jsonReader.nextString()
                return VoucherStatusEnum.fromValue(value)
            }
        }
    }
}
