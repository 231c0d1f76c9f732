/*
 * Maps the JSON strings REGULAR and HIGHLIGHTED to enum constants and back, where the annotated
 * Gson adapter writes each constant's value and reads strings through fromValue.
 */
package my.setel.client.model.deals

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

/**
 * Defines Variant
 *
 * Values: REGULAR,HIGHLIGHTED
 */
@JsonAdapter(Variant.Adapter::class)
enum class Variant(val value: String) {
    REGULAR("REGULAR"),
    HIGHLIGHTED("HIGHLIGHTED");

    override fun toString(): String {
        return value
    }

    class Adapter : TypeAdapter<Variant>() {
        override fun write(jsonWriter: JsonWriter, enumeration: Variant) {
            jsonWriter.value(enumeration.value)
        }

        /**
         * A string that matches no constant yields null rather than an exception, because
         * fromValue returns null when nothing matches.
         */
        override fun read(jsonReader: JsonReader): Variant? {
            val value = jsonReader.nextString()
            return fromValue(value.toString())
        }
    }

    companion object {
        /**
         * Linear search that compares text against each constant's value exactly, so matching is
         * case-sensitive.
         */
        fun fromValue(text: String): Variant? {
            for (variant in values()) {
                if (variant.value == text) {
                    return variant
                }
            }
            return null
        }
    }
}
