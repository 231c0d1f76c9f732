/*
 * Maps button-type strings in JSON to enum constants and back through a Gson adapter attached by
 * annotation, and any string that matches no constant falls back to UNKNOWN, whose value is empty.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(ButtonTypeEnum.Adapter::class)
enum class ButtonTypeEnum(val value: String) {

    WHATSAPP("whatsapp"),

    TWITTER("twitter"),

    FACEBOOK("facebook"),

    INSTAGRAM("instagram"),

    MORE("more"),

    DOWNLOAD("download"),

    UNKNOWN("");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Scans every constant and compares values exactly and case-sensitively, so "Twitter"
         * matches nothing and yields UNKNOWN.
         */
        fun fromValue(text: String): ButtonTypeEnum {
            values().forEach {
                if (it.value == text) {
                    return it
                }
            }
            return UNKNOWN
        }
    }

    internal class Adapter : TypeAdapter<ButtonTypeEnum>() {
        override fun write(jsonWriter: JsonWriter, enumeration: ButtonTypeEnum) {
            jsonWriter.value(enumeration.value)
        }

        /**
         * Reads a JSON string and resolves it through fromValue, so unmatched text gives UNKNOWN
         * instead of throwing.
         */
        override fun read(jsonReader: JsonReader): ButtonTypeEnum {
            val value = jsonReader.nextString()
            return ButtonTypeEnum.fromValue(value.toString())
        }
    }
}
