package my.setel.client.model.stores

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import com.google.gson.annotations.JsonAdapter

/**
 * The type of CatalogItem.
 *
 * Values: STORE, RECOMMENDED, COMBO, STATION, REGISTER, ECOMMERCE
 */

@JsonAdapter(CatalogueTypeEnum.Adapter::class)
enum class CatalogueTypeEnum(val value: kotlin.String) {
    STORE("STORE"),
    /**
     * Wire values differ in case: RECOMMENDED and COMBO serialize lowercase, the rest uppercase,
     * so the enum name cannot stand in for the value.
     */
    RECOMMENDED("recommended"),
    COMBO("combo"),
    STATION("STATION"),
    REGISTER("REGISTER"),
    ECOMMERCE("ECOMMERCE");

    override fun toString(): String = value

    class Adapter : TypeAdapter<CatalogueTypeEnum>() {
        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, enumeration: CatalogueTypeEnum) {
            jsonWriter.value(enumeration.value)
        }

        @Throws(IOException::class)
        override fun read(jsonReader: JsonReader): CatalogueTypeEnum? {
            val value = jsonReader.nextString().toString()
            // Matching is exact and case-sensitive; an unknown string yields null rather than
            // throwing.
            return fromValue(value)
        }
    }

    
    companion object {
        /**
         * Converts the provided [text] to a [CatalogueTypeEnum] enum.
         *
         * @param text The string [value] of the [CatalogueTypeEnum].
         * @return The matching [CatalogueTypeEnum] enum, or null if none matches.
         */
        fun fromValue(text: kotlin.String): CatalogueTypeEnum? {
            // Linear scan over all six entries; first exact match wins, so wire values must stay
            // unique.
            entries.forEach { enumValue ->
                if (enumValue.value == text) {
                    return enumValue
                }
            }
            return null
        }
    }


}
