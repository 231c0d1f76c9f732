/*
 * Holds one membership tier privilege as read by Gson: a type, a display label, a numeric value
 * and an optional expiry label. The nested enum's adapter converts the type between its lowercase
 * JSON strings and the constants.
 */
package my.setel.client.model.membership

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.math.BigDecimal
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class TierPrivilegeDto(
    @SerializedName("type")
    val type: TypeEnum,
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: BigDecimal,
    @SerializedName("expiryLabel")
    val expiryLabel: String?,
) {
    @JsonAdapter(TypeEnum.Adapter::class)
    enum class TypeEnum(
        val value: String
    ) {
        FUEL_POINTS("fuel_points"),

        MESRA_STORE_POINTS("mesra_store_points"),

        SETEL_POINTS("setel_points"),
        ;

        companion object {
            /**
             * Scans every constant for an exact match, so "fuel_points" gives FUEL_POINTS, while
             * "FUEL_POINTS" or an unknown string gives null.
             */
            fun fromValue(text: String): TypeEnum? = values().find { it.value == text }
        }

        /**
         * Returns the wire string, so string templates print "setel_points", not the constant
         * name.
         */
        override fun toString(): String = value.toString()

        class Adapter : TypeAdapter<TypeEnum>() {
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): TypeEnum? = fromValue(jsonReader.nextString().toString())

            @Throws(IOException::class)
            override fun write(
                jsonWriter: JsonWriter,
                enumeration: TypeEnum,
            ) {
                // Writes the lowercase wire string, not the constant name.
                jsonWriter.value(enumeration.value)
            }
        }
    }
}
