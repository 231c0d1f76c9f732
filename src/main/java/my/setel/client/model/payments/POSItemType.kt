/*
 * Lists point-of-sale item kinds as an enum whose string value is both its JSON form and its
 * toString result. The JsonAdapter annotation makes Gson use the nested Adapter, which writes that
 * value and reads through fromValue.
 */
package my.setel.client.model.payments

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(POSItemType.Adapter::class)
enum class POSItemType(val value: String) {
    STANDARD("STANDARD"),
    MULTIPLE("MULTIPLE"),
    BUNDLE("BUNDLE"),
    BILL("BILL"),
    RELOAD("RELOAD"),
    FUEL("FUEL"),
    TOPUP("TOPUP"),
    UNKNOWN("UNKNOWN");


    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * Compares case-sensitively with each value in declaration order. For example, "FUEL"
         * gives FUEL, while "Fuel" or any unlisted string falls through to UNKNOWN instead of
         * throwing.
         */
        fun fromValue(text: String): POSItemType {
            for (type in POSItemType.values()) {
                if (type.value == text) {
                    return type
                }
            }
            return UNKNOWN
        }
    }

    class Adapter : TypeAdapter<POSItemType>() {
        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, enumeration: POSItemType) {
            jsonWriter.value(enumeration.value)
        }

        @Throws(IOException::class)
        override fun read(jsonReader: JsonReader): POSItemType {
            // An unrecognised string becomes UNKNOWN here rather than failing the whole Gson
            // parse.
            val value = jsonReader.nextString()
            return POSItemType.fromValue(value.toString())
        }
    }
}
