/*
 * Converts engine-capacity unit labels in JSON to enum constants and back through a Gson adapter,
 * which reads each value as a string and writes each constant's label.
 */
package my.setel.client.model.vehicle_directory

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

@JsonAdapter(EngineCapacity.Adapter::class)
enum class EngineCapacity constructor(val value: String) {
    LITRES("L"),
    CC("cc"),
    UNKNOWN("");

    override fun toString(): String = value

    class Adapter : TypeAdapter<EngineCapacity>() {

        override fun read(jsonReader: JsonReader): EngineCapacity {
            return EngineCapacity.fromValue(jsonReader.nextString().toString())
        }

        override fun write(jsonWriter: JsonWriter, enumeration: EngineCapacity?) {
            jsonWriter.value(enumeration?.value)
        }
    }

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose label equals the
         * text exactly, so a differently cased label such as "CC" falls through to UNKNOWN.
         */
        fun fromValue(text: String): EngineCapacity {
            for (capacity in EngineCapacity.values()) {
                if (capacity.value == text) return capacity
            }
            return UNKNOWN
        }
    }
}
