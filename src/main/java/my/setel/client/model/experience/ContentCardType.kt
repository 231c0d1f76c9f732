package my.setel.client.model.experience

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

/**
 * Content Card type
 *
 * @property value serialized form of the card type
 */
@JsonAdapter(ContentCardType.Adapter::class)
@Suppress("EnumNaming")
enum class ContentCardType(
    val value: String
) {
    /**
     * Shortcut
     */
    SHORTCUT("Shortcut"),

    /**
     * Media Image
     */
    MEDIA_IMAGE("MediaImage"),

    /**
     * Media Video
     */
    MEDIA_VIDEO("MediaVideo"),

    /**
     * Unknown
     */
    UNKNOWN("");

    override fun toString(): String = value

    companion object {
        // Case-insensitive lookup; falls back to UNKNOWN when nothing matches
        fun fromValue(text: String): ContentCardType {
            values().forEach {
                if (it.value.equals(other = text, ignoreCase = true)) {
                    return it
                }
            }
            // Reached for any text that matches no other constant, so an empty or unrecognised
            // value from the server becomes UNKNOWN.
            return UNKNOWN
        }
    }

    class Adapter : TypeAdapter<ContentCardType>() {
        override fun write(
            jsonWriter: JsonWriter,
            enumeration: ContentCardType?
        ) {
            // A null enumeration writes JSON null rather than a string.
            jsonWriter.value(enumeration?.value)
        }

        /**
         * Reads a string token, so a JSON null here throws instead of returning UNKNOWN.
         */
        override fun read(jsonReader: JsonReader): ContentCardType =
            fromValue(jsonReader.nextString().toString())
    }
}
