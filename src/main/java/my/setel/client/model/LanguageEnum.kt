/*
 * Language codes that Gson converts through the nested adapter. The adapter writes each constant's
 * value string and reads strings back through fromValue.
 */
package my.setel.client.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

@JsonAdapter(LanguageEnum.Adapter::class)
enum class LanguageEnum(val value: String) {

    EN("en"),

    MS("ms"),

    ZH_HANS("zh-Hans"),

    ZH_HANT("zh-Hant"),

    TA("ta");

    /**
     * Returns the value, so string templates produce "zh-Hans" rather than "ZH_HANS".
     */
    override fun toString() = value

    class Adapter : TypeAdapter<LanguageEnum>() {
        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, enumeration: LanguageEnum) {
            jsonWriter.value(enumeration.value)
        }

        @Throws(IOException::class)
        override fun read(jsonReader: JsonReader): LanguageEnum? = fromValue(jsonReader.nextString().toString())
    }

    companion object {
        /**
         * Convert the provided [text] into an instance of [LanguageEnum].
         */
        fun fromValue(text: kotlin.String): LanguageEnum? {
            // A linear, case-sensitive exact match, so "zh-hans" finds no constant and returns
            // null.
            for (v in values()) {
                if (v.value == text) {
                    return v
                }
            }
            return null
        }
    }
}
