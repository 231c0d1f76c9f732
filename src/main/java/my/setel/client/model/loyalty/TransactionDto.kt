/*
 * Gson model of one loyalty points transaction, with three nested enums whose JSON form is the
 * server's string value. Each enum is bound by @JsonAdapter to its own nested TypeAdapter. That
 * adapter writes the constant's value and reads a string token through fromValue, which scans the
 * constants for an exact, case-sensitive match on value. An unrecognised string in any of these
 * fields stops the whole object from parsing, because the exception from fromValue propagates out
 * of the adapter.
 */
package my.setel.client.model.loyalty

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal
import java.util.Date

/**
 * A loyalty points transaction: points earned, redeemed, reversed or adjusted on a card, issued by
 * Setel or Petronas. Every field but the id may be absent.
 */
data class TransactionDto(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("createdAt")
    val createdAt: Date? = null,
    @SerializedName("updatedAt")
    val updatedAt: Date? = null,
    @SerializedName("issuedBy")
    val issuedBy: IssuedByEnum? = null,
    @SerializedName("status")
    val status: StatusEnum? = null,
    @SerializedName("type")
    val type: TypeEnum? = null,
    @SerializedName("amount")
    val amount: BigDecimal? = null,
    @SerializedName("deductedPoints")
    val deductedPoints: BigDecimal? = null,
    @SerializedName("senderCardNumber")
    val senderCardNumber: String? = null,
    @SerializedName("receiverCardNumber")
    val receiverCardNumber: String? = null,
    @SerializedName("senderBalance")
    val senderBalance: BigDecimal? = null,
    @SerializedName("receiverBalance")
    val receiverBalance: BigDecimal? = null,
    @SerializedName("merchantId")
    val merchantId: String? = null,
    @SerializedName("merchantName")
    val merchantName: String? = null,
    @SerializedName("failureReason")
    val failureReason: String? = null,
    @SerializedName("errorCode")
    val errorCode: String? = null,
    @SerializedName("tags")
    val tags: List<String>? = null,
    @SerializedName("previousTransactionId")
    val previousTransactionId: String? = null,
    @SerializedName("relatedTransactionId")
    val relatedTransactionId: String? = null,
    @SerializedName("vendorTransactionId")
    val vendorTransactionId: String? = null,
    @SerializedName("referenceId")
    val referenceId: String? = null,
    @SerializedName("referenceType")
    val referenceType: String? = null,
    @SerializedName("referenceAmount")
    val referenceAmount: BigDecimal? = null,
    @SerializedName("extraInfo")
    val extraInfo: ExtraInfo? = null,
    @SerializedName("bonusTransaction")
    val bonusTransaction: BonusTransaction? = null
) {
    /**
     * Who issued the points.
     */
    @JsonAdapter(IssuedByEnum.Adapter::class)
    enum class IssuedByEnum(val value: String) {
        /**
         * Constant names are upper case, while the JSON form is the lowercase string passed in.
         * Both the adapter and toString use that string.
         */
        SETEL("setel"),
        PETRONAS("petronas");

        override fun toString(): String = value

        class Adapter : TypeAdapter<IssuedByEnum>() {
            /**
             * Reads the current token as a string: "petronas" gives PETRONAS.
             */
            override fun read(jsonReader: JsonReader): IssuedByEnum = fromValue(jsonReader.nextString())

            override fun write(jsonWriter: JsonWriter, enumeration: IssuedByEnum) {
                jsonWriter.value(enumeration.value)
            }
        }

        /**
         * fromValue compares against value, not name, and the comparison is case-sensitive, so
         * "Setel" matches no constant.
         */
        companion object {
            /**
             * Throws NoSuchElementException for a value that no constant has.
             */
            fun fromValue(text: String): IssuedByEnum = values().first { it.value == text }
        }
    }

    // Follows the same adapter pattern as IssuedByEnum. It includes VOIDED, which
    // RedeemPointsResponse.StatusEnum does not have.
    @JsonAdapter(StatusEnum.Adapter::class)
    enum class StatusEnum(val value: String) {
        PENDING("pending"),
        SUCCESSFUL("successful"),
        FAILED("failed"),
        VOIDED("voided");

        override fun toString(): String = value

        class Adapter : TypeAdapter<StatusEnum>() {
            override fun read(jsonReader: JsonReader): StatusEnum = fromValue(jsonReader.nextString())

            override fun write(jsonWriter: JsonWriter, enumeration: StatusEnum) {
                jsonWriter.value(enumeration.value)
            }
        }

        companion object {
            /**
             * Throws NoSuchElementException for a value that no constant has.
             */
            fun fromValue(text: String): StatusEnum = values().first { it.value == text }
        }
    }

    // Most values are camelCase, such as "externalEarn", but one is snake_case, "redeem_capture".
    // fromValue needs the exact spelling, so "redeemCapture" fails.
    @JsonAdapter(TypeEnum.Adapter::class)
    enum class TypeEnum(val value: String) {
        EARN("earn"),
        REDEEM("redeem"),
        EXTERNALEARN("externalEarn"),
        EXTERNALREDEEM("externalRedeem"),
        EARNREVERSAL("earnReversal"),
        REDEEMREVERSAL("redeemReversal"),
        EARNVOID("earnVoid"),
        REDEEMVOID("redeemVoid"),
        REDEEM_CAPTURE("redeem_capture"),
        ADJUSTMENT("adjustment");

        override fun toString(): String = value

        /**
         * Reads through fromValue and writes value, so a constant written out and read back gives
         * the same constant.
         */
        class Adapter : TypeAdapter<TypeEnum>() {
            override fun read(jsonReader: JsonReader): TypeEnum = fromValue(jsonReader.nextString())

            override fun write(jsonWriter: JsonWriter, enumeration: TypeEnum) {
                jsonWriter.value(enumeration.value)
            }
        }

        companion object {
            /**
             * Throws NoSuchElementException for a value that no constant has.
             */
            fun fromValue(text: String): TypeEnum = values().first { it.value == text }
        }
    }
}
