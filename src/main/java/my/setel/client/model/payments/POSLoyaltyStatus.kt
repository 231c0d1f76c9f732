/*
 * Lists loyalty outcomes of a point-of-sale order as an enum whose string value serves as its JSON
 * form and its toString result. Gson uses the nested Adapter through JsonAdapter.
 */
package my.setel.client.model.payments

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(POSLoyaltyStatus.Adapter::class)
enum class POSLoyaltyStatus(val value: String) {

    COMPLETED("COMPLETED"),
    VOIDED_PARTIAL_COMPLETED("VOIDED_PARTIAL_COMPLETED"),
    UNKNOWN("UNKNOWN");


    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * Scans the three constants for an exact, case-sensitive match. "VOIDED_PARTIAL_COMPLETED"
         * matches its constant, while "completed" matches nothing.
         */
        fun fromValue(text: String): POSLoyaltyStatus {
            for (status in POSLoyaltyStatus.values()) {
                if (status.value == text) {
                    return status
                }
            }
            // Any text that matches no constant lands here, so new server statuses decode as
            // UNKNOWN.
            return UNKNOWN
        }
    }

    class Adapter : TypeAdapter<POSLoyaltyStatus>() {
        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, enumeration: POSLoyaltyStatus) {
            jsonWriter.value(enumeration.value)
        }

        @Throws(IOException::class)
        override fun read(jsonReader: JsonReader): POSLoyaltyStatus {
            // The JSON token is read as a string, and fromValue then maps it to a constant.
            val value = jsonReader.nextString()
            return POSLoyaltyStatus.fromValue(value.toString())
        }
    }

}
