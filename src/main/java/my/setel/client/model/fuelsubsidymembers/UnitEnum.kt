/*
 * Maps the two units of measure to and from JSON strings through a Gson adapter that writes each
 * constant's value and reads it back by exact match.
 */
package my.setel.client.model.fuelsubsidymembers

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Unit of measure.
 *
 * Values: LITRE,MYR
 */
@JsonAdapter(UnitEnum.Adapter::class)
enum class UnitEnum(val value: String) {
    LITRE("LITRE"),
    MYR("MYR");

    override fun toString() = value

    class Adapter : TypeAdapter<UnitEnum>() {

        override fun write(jsonWriter: JsonWriter, enumeration: UnitEnum) {
            jsonWriter.value(enumeration.value)
        }

        override fun read(jsonReader: JsonReader): UnitEnum? {
            val value = jsonReader.nextString()

            // An unmatched string yields null instead of an error, so "litre" finds nothing
            // because matching is case-sensitive.
            return UnitEnum.fromValue(value.toString())
        }
    }

    companion object {

        fun fromValue(text: String) = values().find { it.value == text }
    }
}
