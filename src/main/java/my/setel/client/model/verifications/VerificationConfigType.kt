/*
 * Maps the JSON string for a verification config category to an enum and back, through a Gson
 * adapter bound by the annotation so every field of this type uses it. Reading goes through
 * fromValue, and writing emits the constant's string.
 */
package my.setel.client.model.verifications

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

@JsonAdapter(VerificationConfigType.Adapter::class)
enum class VerificationConfigType(val value: String) {
    OCCUPATION("occupation"),
    INDUSTRY("industry"),
    UNKNOWN("");

    override fun toString(): String = value

    class Adapter : TypeAdapter<VerificationConfigType>() {
        override fun read(jsonReader: JsonReader) = VerificationConfigType.fromValue(jsonReader.nextString().toString())
        override fun write(jsonWriter: JsonWriter, enumeration: VerificationConfigType?) {
            jsonWriter.value(enumeration?.value)
        }
    }

    companion object {
        /**
         * The match ignores case, so "Industry" gives INDUSTRY; text matching no constant gives
         * UNKNOWN instead of an error.
         */
        fun fromValue(text: String): VerificationConfigType =
            values().firstOrNull { it.value.equals(text, ignoreCase = true) } ?: UNKNOWN
    }
}
