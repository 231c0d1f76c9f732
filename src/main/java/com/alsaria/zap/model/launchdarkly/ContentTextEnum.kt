/*
 * Maps content text kinds to their JSON strings through an adapter bound by annotation, so Gson
 * reads and writes the lowercase value, not the constant name. Strings with no match become
 * UNKNOWN.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(ContentTextEnum.Adapter::class)
enum class ContentTextEnum(
    val value: String,
) {
    SHORT(value = "short"),
    LONG(value = "long"),
    LINK(value = "link"),
    /**
     * Catch-all for unmatched input, written back as an empty string.
     */
    UNKNOWN(value = ""),
    ;

    override fun toString(): String = value

    class Adapter : TypeAdapter<ContentTextEnum>() {
        override fun read(jsonReader: JsonReader): ContentTextEnum {
            // A JSON null token makes nextString throw.
            val value = jsonReader.nextString()
            return fromValue(text = value.toString())
        }

        override fun write(jsonWriter: JsonWriter, enumeration: ContentTextEnum) {
            jsonWriter.value(enumeration.value)
        }
    }

    companion object {
        /**
         * Returns the entry whose [value] equals [text], or [UNKNOWN] if none matches.
         */
        fun fromValue(text: String): ContentTextEnum {
            for (contentTextEnum in entries) {
                // Matching is exact and case-sensitive, so "Short" yields UNKNOWN.
                if (contentTextEnum.value == text) {
                    return contentTextEnum
                }
            }
            return UNKNOWN
        }
    }
}
