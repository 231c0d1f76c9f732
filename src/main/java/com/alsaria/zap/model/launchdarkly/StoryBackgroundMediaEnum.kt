/*
 * Maps media-type strings in JSON to enum constants through a Gson adapter, which writes each
 * constant back as its string value.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(StoryBackgroundMediaEnum.Adapter::class)
enum class StoryBackgroundMediaEnum(val value: String) {
    IMAGE("image"),
    VIDEO("video"),
    STICKER_IMAGE("stickerImage"),
    COLOUR("colour"),
    UNKNOWN("");

    override fun toString(): String = value

    companion object {
        /**
         * Text that matches no constant falls back to UNKNOWN, so a new type string never fails
         * parsing; an empty string also lands on UNKNOWN.
         */
        fun fromValue(text: String): StoryBackgroundMediaEnum =
            values().firstOrNull { it.value == text } ?: UNKNOWN
    }

    class Adapter : TypeAdapter<StoryBackgroundMediaEnum>() {
        override fun write(jsonWriter: JsonWriter, enumeration: StoryBackgroundMediaEnum) {
            jsonWriter.value(enumeration.value)
        }

        override fun read(jsonReader: JsonReader): StoryBackgroundMediaEnum {
            // nextString requires a string token at this position.
            val value = jsonReader.nextString()
            return StoryBackgroundMediaEnum.fromValue(value.toString())
        }
    }
}
