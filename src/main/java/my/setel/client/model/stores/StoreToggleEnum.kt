/*
 * Maps the ON and OFF toggle strings to enum constants and back; Gson uses the nested Adapter,
 * through the annotation, for every StoreToggleEnum field.
 */
package my.setel.client.model.stores

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

@JsonAdapter(StoreToggleEnum.Adapter::class)
enum class StoreToggleEnum(val value: kotlin.String) {

    ON("ON"),

    OFF("OFF");

    /**
     * Returns the raw value instead of the enum constant name.
     */
    override fun toString(): String = value

    class Adapter : TypeAdapter<StoreToggleEnum>() {
        /**
         * Reads the token as a string and looks it up by exact, case-sensitive match on value, so
         * any other text such as "on" yields null instead of a constant.
         */
        override fun read(jsonReader: JsonReader): StoreToggleEnum? {
            val value = jsonReader.nextString()
            return StoreToggleEnum.fromValue(value.toString())
        }

        override fun write(
            jsonWriter: JsonWriter,
            enumeration: StoreToggleEnum,
        ) {
            jsonWriter.value(enumeration.value)
        }
    }

    companion object {
        /**
         * Converts the provided [text] to a [StoreToggleEnum] enum.
         */
        fun fromValue(text: kotlin.String) = values().firstOrNull { it.value == text }
    }
}
