/*
 * Maps the seven vendor status strings to enum constants and back for Gson. The adapter attached
 * to the class writes each constant's value string, and it reads a JSON string through fromValue,
 * which scans the constants in declaration order. A string that matches no constant yields null
 * instead of an error.
 */
package my.setel.client.model.loyalty

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter
import java.io.IOException

@JsonAdapter(VendorStatusEnum.Adapter::class)
enum class VendorStatusEnum(val value: String) {

    ACTIVE("ACTIVE"),

    ISSUED("ISSUED"),

    SUSPENDED("SUSPENDED"),

    BLOCKED("BLOCKED"),

    FRAUDBLOCKED("FRAUDBLOCKED"),

    CLPBLOCKED("CLPBLOCKED"),

    CLOSED("CLOSED");

    override fun toString(): String {
        return value
    }

    class Adapter : TypeAdapter<VendorStatusEnum>() {
        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, enumeration: VendorStatusEnum?) {
            jsonWriter.value(enumeration!!.value)
        }

        @Throws(IOException::class)
        override fun read(jsonReader: JsonReader): VendorStatusEnum? {
            val value = jsonReader.nextString()
            return fromValue(value.toString())
        }
    }

    companion object {
        /**
         * The match is exact and case-sensitive, so "closed" finds nothing and returns null.
         */
        fun fromValue(text: String): VendorStatusEnum? {
            for (value in values()) {
                if (value.value == text) {
                    return value
                }
            }
            return null
        }
    }

}
