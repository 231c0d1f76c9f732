/*
 * Maps a deeplink's JSON platform string to an enum through a Gson adapter; unrecognised values
 * fall back to UNKNOWN instead of failing the parse.
 */
package my.setel.client.model.video_onboarding

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

@JsonAdapter(Platform.Adapter::class)
enum class Platform(val value: String) {
    ANDROID("android"),
    IOS("ios"),
    UNKNOWN("");

    override fun toString(): String = value

    class Adapter : TypeAdapter<Platform>() {
        override fun read(jsonReader: JsonReader) = Platform.fromValue(jsonReader.nextString().toString())
        override fun write(jsonWriter: JsonWriter, enumeration: Platform?) {
            // A null constant is written as JSON null.
            jsonWriter.value(enumeration?.value)
        }
    }

    companion object {
        /**
         * The match ignores case, so "iOS" yields IOS.
         */
        fun fromValue(text: String): Platform =
            Platform.values().firstOrNull { it.value.equals(text, ignoreCase = true) } ?: UNKNOWN
    }
}
