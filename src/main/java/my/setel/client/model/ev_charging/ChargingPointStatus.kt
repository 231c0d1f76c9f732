/*
 * Lists charging-point states, each keyed by its lowercase JSON string. The Gson adapter,
 * fromValue and toString all use that string, so the wire form and the display form match.
 */
package my.setel.client.model.ev_charging

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(ChargingPointStatus.Adapter::class)
enum class ChargingPointStatus(val status: String) {
    IMPORTED("imported"),
    AVAILABLE("available"),
    UNAVAILABLE(
        "unavailable"
    ),
    OCCUPIED("occupied"),
    MAINTENANCE("maintenance"),
    UNKNOWN("unknown"); // Charging point is in an unknown state.

    /**
     * Returns the JSON string, for example "occupied", rather than the constant name OCCUPIED.
     */
    override fun toString(): String {
        return status;
    }

    companion object {
        fun fromValue(text: String): ChargingPointStatus? {
            values().forEach { status ->
                if (status.status == text) return status
            }

            return null
        }
    }

    class Adapter : TypeAdapter<ChargingPointStatus>() {
        override fun write(jsonWriter: JsonWriter, enumeration: ChargingPointStatus?) {
            jsonWriter.value(enumeration!!.status)
        }

        /**
         * Because the match is case-sensitive, an unrecognised string such as "Occupied" reads as
         * null instead of throwing.
         */
        override fun read(jsonReader: JsonReader): ChargingPointStatus? {
            val text = jsonReader.nextString()
            return fromValue(text.toString())
        }
    }
}
