/*
 * Gson model of a voucher rule, with nested status and type enums whose lowercase wire strings
 * differ from their constant names. Each enum is bound to its own TypeAdapter through
 * @JsonAdapter, so Gson reads a JSON string, looks it up with fromValue, and writes back the
 * stored value. An unrecognised string makes fromValue return null, and the adapter passes that
 * null through as the field value.
 */
package my.setel.client.model.payments

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class RuleDto (

    @SerializedName("voucherId")
    val voucherId: String,
    @SerializedName("status")
    val status: RuleDto.StatusEnum,
    @SerializedName("name")
    val name: String,
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("expiryDate")
    val expiryDate: String? = null,
    @SerializedName("daysToExpire")
    val daysToExpire: Int? = null,
    @SerializedName("tag")
    val tag: String,
    @SerializedName("type")
    val type: RuleDto.TypeEnum,
    @SerializedName("referenceId")
    val referenceId: String

) {

    /**
     * Applies Adapter wherever StatusEnum is read or written, so "succeeded" rather than
     * "SUCCEEDED" appears on the wire.
     */
    @JsonAdapter(StatusEnum.Adapter::class)
    enum class StatusEnum(val value: String) {
        INITIATED("initiated"),
        SUCCEEDED("succeeded"),
        FAILED("failed");

        /**
         * Returns the wire value instead of the enum constant name.
         */
        override fun toString(): String = value

        class Adapter : TypeAdapter<RuleDto.StatusEnum>() {
            /**
             * Reads one string token, so "failed" becomes FAILED, while "cancelled" matches
             * nothing and returns null.
             */
            override fun read(jsonReader: JsonReader): RuleDto.StatusEnum? = RuleDto.StatusEnum.fromValue(jsonReader.nextString().toString())

            override fun write(jsonWriter: JsonWriter, enumeration: RuleDto.StatusEnum) {
                jsonWriter.value(enumeration.value)
            }
        }

        /**
         * fromValue compares strings exactly, so case matters: "Initiated" gives null.
         */
        companion object {
            /**
             * Converts the provided [text] to a [StatusEnum] enum, or null if none matches.
             */
            fun fromValue(text: String) = values().firstOrNull { it.value == text }
        }
    }

    @JsonAdapter(TypeEnum.Adapter::class)
    enum class TypeEnum(val value: String) {
        TOPUP_REGULAR("topup-regular"),
        TOPUP_BONUS("topup-bonus");

        /**
         * Returns the wire value instead of the enum constant name.
         */
        override fun toString(): String = value

        class Adapter : TypeAdapter<RuleDto.TypeEnum>() {
            /**
             * Same lookup as the status adapter: "topup-bonus" becomes TOPUP_BONUS, and any other
             * text gives null.
             */
            override fun read(jsonReader: JsonReader): RuleDto.TypeEnum? = RuleDto.TypeEnum.fromValue(jsonReader.nextString().toString())

            override fun write(jsonWriter: JsonWriter, enumeration: RuleDto.TypeEnum) {
                jsonWriter.value(enumeration.value)
            }
        }

        companion object {
            /**
             * Converts the provided [text] to a [TypeEnum] enum, or null if none matches.
             */
            fun fromValue(text: String) = values().firstOrNull { it.value == text }
        }
    }
}
