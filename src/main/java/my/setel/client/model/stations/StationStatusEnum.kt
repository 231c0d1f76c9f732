package my.setel.client.model.stations

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Status of a station service.
 values: COMING_SOON, MAINTENANCE, ACTIVE, INACTIVE
 */

@JsonAdapter(StationStatusEnum.Adapter::class)
enum class StationStatusEnum(val value: kotlin.String, val eventName: kotlin.String) {

    COMING_SOON("coming-soon", "Coming Soon"),
    MAINTENANCE("maintenance", "Maintenance"),
    ACTIVE("active", "Active"),
    INACTIVE("inactive", "Inactive");


    /**
     * Return serialized state string
     */


    override fun toString(): String {
        // Returns the wire value rather than the constant name, so "$status" gives "coming-soon",
        // not "COMING_SOON". eventName is kept separately for display-style labels.
        return value

    }

    class Adapter : TypeAdapter<StationStatusEnum>() {
        override fun write(jsonWriter: JsonWriter, enumeration: StationStatusEnum?) {
            jsonWriter.value(enumeration!!.value)
        }

        /**
         * An unrecognised string does not throw; it becomes null through fromValue.
         */
        override fun read(jsonReader: JsonReader): StationStatusEnum? {
            val value = jsonReader.nextString()
            return StationStatusEnum.fromValue(value.toString())
        }

    }

    companion object {
        /**
         * Convert the serialized string to its status
         *
         * @param text
         * @return matching status, or null if none matches
         */
        fun fromValue(text: String): StationStatusEnum? {
            // Exact, case-sensitive match on value only, so "active" matches ACTIVE, while
            // "Active" (an eventName) or "ACTIVE" returns null.
            for (b in values()) {
                if (b.value == text) {
                    return b
                }
            }
            return null

        }
    }
}
