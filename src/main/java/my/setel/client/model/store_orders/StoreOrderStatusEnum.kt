/*
 * Converts store-order status strings in JSON to enum constants and back through the nested Gson
 * Adapter; toString returns that same string.
 */
package my.setel.client.model.store_orders

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

/**
 * list of possible values for the store-order status
 */
@JsonAdapter(StoreOrderStatusEnum.Adapter::class)
enum class StoreOrderStatusEnum(val value: String) {

    CREATED("created"),
    SUCCESSFULCHARGE("successfulCharge"),
    ERRORCHARGE("errorCharge"),
    SUCCESSFULVOID("successfulVoid"),
    ERRORVOID("errorVoid"),
    SUCCESSFULPOINTISSUANCE("successfulPointIssuance"),
    ERRORPOINTISSUANCE("errorPointIssuance"),
    CONFIRMED("confirmed"),
    ERROR("error");

    override fun toString(): String = this.value.toString()

    class Adapter : TypeAdapter<StoreOrderStatusEnum>() {
        // Matching in fromValue is exact and case-sensitive: "confirmed" gives CONFIRMED, while
        // "Confirmed" or the constant name "CONFIRMED" gives null.
        override fun read(jsonReader: JsonReader) = fromValue("${jsonReader.nextString()}")
        override fun write(jsonWriter: JsonWriter, enumeration: StoreOrderStatusEnum) {
            jsonWriter.value(enumeration.value)
        }
    }

    companion object {
        fun fromValue(text: String): StoreOrderStatusEnum? {
            // Scans constants in declaration order; every value here is distinct, so at most one
            // constant can match.
            for (b in values()) {
                if (b.value == text) {
                    return b
                }
            }
            return null
        }
    }
}
