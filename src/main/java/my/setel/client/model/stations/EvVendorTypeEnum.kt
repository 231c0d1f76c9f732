/*
 * Maps EV vendor strings in JSON to enum constants through a Gson adapter attached by annotation.
 * Reading never fails on an unknown string and yields DEFAULT instead, while writing emits the
 * constant's string value.
 */
package my.setel.client.model.stations

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

@JsonAdapter(EvVendorTypeEnum.Adapter::class)
enum class EvVendorTypeEnum(val value: String) {
    JOMCHARGE("jomcharge"),

    CHARGENGO("chargengo"),

    /**
     * Fallback for any unmatched string; write emits its value for it like any other constant.
     */
    DEFAULT("");

    /**
     * To override the default toString.
     */
    override fun toString() = value

    companion object {
        /**
         * Looks up the vendor type by its value, falling back to DEFAULT.
         */
        public fun fromValue(text: String): EvVendorTypeEnum? {
            // Never actually returns null despite the nullable type; for example "abc" matches no
            // value and yields DEFAULT.
            return values().find { it.value == text } ?: DEFAULT
        }
    }

    class Adapter : TypeAdapter<EvVendorTypeEnum>() {
        override fun read(jsonReader: JsonReader): EvVendorTypeEnum? {
            val value = jsonReader.nextString();
            return EvVendorTypeEnum.fromValue(value.toString())
        }

        override fun write(jsonWriter: JsonWriter, enumeration: EvVendorTypeEnum?) {
            jsonWriter.value(enumeration!!.value)
        }
    }
}
