/*
 * Maps the charging-point kind strings in JSON to enum constants. A Gson adapter is attached by
 * annotation, so the wire form is the kind string rather than the constant name.
 */
package my.setel.client.model.ev_charging

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(ChargingPointKind.Adapter::class)
enum class ChargingPointKind(val kind: String) {
    AC("AC"),
    DC("DC");

    companion object {
        /**
         * This is a linear scan with an exact, case-sensitive match: "DC" gives DC, and "dc" gives
         * null.
         */
        fun fromValue(text: String): ChargingPointKind? {
            values().forEach { kind ->
                if (kind.kind == text) return kind
            }

            return null
        }
    }

    class Adapter : TypeAdapter<ChargingPointKind>() {
        override fun write(jsonWriter: JsonWriter, enumeration: ChargingPointKind?) {
            jsonWriter.value(enumeration!!.kind)
        }

        override fun read(jsonReader: JsonReader): ChargingPointKind? {
            val text = jsonReader.nextString()
            return fromValue(text.toString())
        }
    }
}
