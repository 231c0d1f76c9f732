/*
 * Lists connector standards, each with the string used in JSON and a separate label for display.
 * The Gson adapter reads and writes only the JSON string.
 */
package my.setel.client.model.ev_charging

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(ChargingPointType.Adapter::class)
enum class ChargingPointType(val type: String, val displayName: String) {
    TYPE_1("Type 1", "Type 1 (AC)"),
    TYPE_2("Type 2", "Type 2 (AC)"),
    CCS("CCS", "CCS (DC)"),
    CHADEMO("CHAdeMO", "CHAdeMO (DC)"),
    UNKNOWN("Unknown", "") // Type is unknown.
    ;

    companion object {
        fun fromValue(text: String): ChargingPointType? {
            values().forEach { type ->
                if (type.type == text) return type
            }

            return null
        }
    }

    class Adapter : TypeAdapter<ChargingPointType>() {
        /**
         * Writes the JSON string, not displayName. A null constant fails at the !!.
         */
        override fun write(jsonWriter: JsonWriter, enumeration: ChargingPointType?) {
            jsonWriter.value(enumeration!!.type)
        }

        /**
         * Matches the JSON string exactly, so "Type 2" yields TYPE_2 while "Type2" yields null.
         */
        override fun read(jsonReader: JsonReader): ChargingPointType? {
            val text = jsonReader.nextString()
            return fromValue(text.toString())
        }
    }
}
