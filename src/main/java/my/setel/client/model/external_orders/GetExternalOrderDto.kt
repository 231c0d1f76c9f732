/*
 * Holds an external order as parsed from or written to JSON by Gson, with its line items, order
 * type, status and base-point details. The two nested enums each carry their exact wire string.
 * Each enum is also tied to its own TypeAdapter through @JsonAdapter. Reading looks up the
 * incoming string with fromValue, and writing emits the enum's value string.
 */
package my.setel.client.model.external_orders

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal
import java.util.Date

data class GetExternalOrderDto (
    @SerializedName("id")
    val id: String,
    @SerializedName("zendeskUrl")
    val zendeskUrl: String,
    @SerializedName("receiptImageUrl")
    val receiptImageUrl: String?,
    @SerializedName("items")
    val items: List<OrderItemDto>,
    @SerializedName("orderType")
    val orderType: OrderTypeEnum,
    @SerializedName("status")
    val status: StatusEnum,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("isGrantedBasePoints")
    val isGrantedBasePoints: Boolean,
    @SerializedName("grantedBasePoints")
    val grantedBasePoints: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("createdAt")
    val createdAt: Date,
    @SerializedName("transactionDate")
    val transactionDate: Date,
    @SerializedName("updatedAt")
    val updatedAt: Date,
) {
    /**
     * Because the annotation sits on the enum type, Gson uses Adapter wherever OrderTypeEnum
     * appears, including OrderItemDto.type.
     */
    @JsonAdapter(OrderTypeEnum.Adapter::class)
    enum class OrderTypeEnum (val value: String) {
        FUEL("FUEL"),
        STORE("STORE"),
        UNKNOWN("UNKNOWN");

        /**
         * Returning the wire value makes string templates print the same text that the JSON
         * carries.
         */
        override fun toString(): String {
            return value
        }
        class Adapter : TypeAdapter<OrderTypeEnum>() {
            /**
             * Incoming text that matches no constant, for example "OTHER", yields null rather than
             * UNKNOWN.
             */
            override fun read(jsonReader: JsonReader): OrderTypeEnum? {
                return OrderTypeEnum.fromValue(jsonReader.nextString().toString())
            }

            override fun write(jsonWriter: JsonWriter, enumeration: OrderTypeEnum) {
                jsonWriter.value(enumeration.value)
            }
        }

        companion object {
            /**
             * Scans the constants in declaration order, comparing text exactly and
             * case-sensitively, so "fuel" returns null.
             */
            fun fromValue(text: String): OrderTypeEnum? {
                for (b in values()) {
                        if (b.value.equals(text)) {
                        return b
                    }
                }
                return null
            }
        }
    }

    @JsonAdapter(StatusEnum.Adapter::class)
    enum class StatusEnum (val value: String) {
        PENDING("PENDING"),
        PROCESSING("PROCESSING"),
        RESOLVED("RESOLVED"),
        REJECTED("REJECTED");

        override fun toString(): String {
            return value
        }
        class Adapter : TypeAdapter<StatusEnum>() {
            /**
             * As with OrderTypeEnum, an unmatched status string such as "CANCELLED" deserializes
             * as null.
             */
            override fun read(jsonReader: JsonReader): StatusEnum? {
                return StatusEnum.fromValue(jsonReader.nextString().toString())
            }

            override fun write(jsonWriter: JsonWriter, enumeration: StatusEnum) {
                jsonWriter.value(enumeration.value)
            }
        }

        companion object {
            /**
             * Matching is exact, so "resolved" in lowercase finds no constant and returns null.
             */
            fun fromValue(text: String): StatusEnum? {
                for (b in values()) {
                        if (b.value.equals(text)) {
                        return b
                    }
                }
                return null
            }
        }
    }
}
