/*
 * Maps concierge preference types to and from their JSON strings, and Gson uses the nested Adapter
 * whenever this enum is read or written.
 */
package my.setel.client.model.concierge

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(ConciergePreferenceTypeEnum.Adapter::class)
enum class ConciergePreferenceTypeEnum(
    val value: kotlin.String,
) {
    FUEL("FUEL"),
    ;

    companion object {
        /**
         * Matching on value is exact and case-sensitive, so "fuel" or any unknown string returns
         * null.
         */
        fun fromValue(text: kotlin.String) = ConciergePreferenceTypeEnum.entries.find { it.value == text }
    }

    override fun toString() = value

    class Adapter : TypeAdapter<ConciergePreferenceTypeEnum>() {
        override fun read(jsonReader: com.google.gson.stream.JsonReader) = ConciergePreferenceTypeEnum.fromValue(jsonReader.nextString().toString())

        override fun write(
            jsonWriter: JsonWriter,
            enumeration: ConciergePreferenceTypeEnum?,
        ) {
            // A null enumeration throws NullPointerException here instead of being written as JSON
            // null.
            jsonWriter.value(enumeration!!.value)
        }
    }
}
