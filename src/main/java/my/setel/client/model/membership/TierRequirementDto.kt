/*
 * Holds one requirement for reaching a tier: a type, a minimum and an optional maximum amount, and
 * unit and title labels for display. Its enum has only POINTS, which the nested Gson adapter
 * writes as "points".
 */
package my.setel.client.model.membership

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.math.BigDecimal
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class TierRequirementDto(
    @SerializedName("type")
    val type: TypeEnum,
    @SerializedName("min")
    val min: BigDecimal,
    @SerializedName("unitLabel")
    val unitLabel: String,
    @SerializedName("titleLabel")
    val titleLabel: String,
    @SerializedName("max")
    val max: BigDecimal? = null,
) {
    @JsonAdapter(TypeEnum.Adapter::class)
    enum class TypeEnum(
        val value: String
    ) {
        POINTS("points"),
        ;

        companion object {
            /**
             * Exact, case-sensitive match against each value, so only "points" resolves; any other
             * text gives null.
             */
            fun fromValue(text: String): TypeEnum? = values().find { it.value == text }
        }

        /**
         * Returns "points" rather than "POINTS" when the constant is printed.
         */
        override fun toString(): String = value.toString()

        class Adapter : TypeAdapter<TypeEnum>() {
            // Reads the token as a string and resolves it through fromValue.
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): TypeEnum? = fromValue(jsonReader.nextString().toString())

            @Throws(IOException::class)
            override fun write(
                jsonWriter: JsonWriter,
                enumeration: TypeEnum,
            ) {
                // Emits the wire string that read accepts back.
                jsonWriter.value(enumeration.value)
            }
        }
    }
}
