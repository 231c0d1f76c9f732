/*
 * Maps vendor types between JSON strings and enum constants. Gson uses the nested Adapter, which
 * reads a string and looks it up through fromValue, and writes the constant's value string.
 */
package my.setel.client.model.stations

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException

import com.google.gson.annotations.JsonAdapter

/**
 * Vendor type
 *
 * Values: sapura,sentinel,setel
 */

@JsonAdapter(VendorTypeEnum.Adapter::class)
enum class VendorTypeEnum(val value: String) {
    SAPURA("sapura"),
    SENTINEL("sentinel"),
    SETEL("setel");

    override fun toString(): String {
        return value
    }

    class Adapter() : TypeAdapter<VendorTypeEnum>() {
        /**
         * An unknown string makes read return null rather than throw.
         */
        @Throws(IOException::class)
        override fun read(jsonReader: JsonReader) = VendorTypeEnum.fromValue(jsonReader.nextString().toString())

        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, enumeration: VendorTypeEnum?) {
            // A null enumeration makes the !! throw a NullPointerException here.
            jsonWriter.value(enumeration!!.value)
        }


    }

    companion object {
        /**
         * Scans every constant and compares value exactly, so "setel" yields SETEL while "SETEL"
         * yields null.
         */
        fun fromValue(text: String): VendorTypeEnum? {
            for (b in VendorTypeEnum.values()) {
                if (b.value == text) {
                    return b
                }
            }

            return null
        }
    }

}
