package my.setel.client.model.ev_charging

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

/**
 * charging point format, values: SOCKET
 */

@JsonAdapter(
    ChargingPointFormat.Adapter::class)
enum class ChargingPointFormat(val format: String) {

    /** socket */
    SOCKET("SOCKET");

    companion object {
        /**
         * Convert the given value to ChargingPointFormat
         *
         * @param text: text of the format in string
         * @return Enum ChargingPointFormat
         */
        fun fromValue(text: String): ChargingPointFormat? {
            // The result is null when no format matches, since the elvis operator adds nothing
            // here.
            return values().find {  text == it.format } ?: null
        }
    }

    /**
     * Convert the instance to and from its JSON string
     */
    class Adapter : TypeAdapter<ChargingPointFormat>() {
        override fun write(jsonWriter: JsonWriter, enumeration: ChargingPointFormat?) {
            // Writing a null format throws instead of emitting a JSON null.
            jsonWriter.value(enumeration!!.format)
        }

        /**
         * An unknown format string gives null rather than an error.
         */
        override fun read(jsonReader: JsonReader): ChargingPointFormat? {
            return ChargingPointFormat.fromValue(jsonReader.nextString().toString())
        }
    }
}
