package my.setel.client.model.stores

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Enum StoreItemOptionConditionEnum for StoreItem
 *
 * - `REQUIRED`: Required
 * - `OPTIONAL`: Optional
 *
 */
@JsonAdapter(StoreItemOptionConditionEnum.Adapter::class)
enum class StoreItemOptionConditionEnum(val value: kotlin.String) {

    REQUIRED("REQUIRED"),

    OPTIONAL("OPTIONAL");

    /**
     * Returns the raw value instead of the enum constant name.
     */
    override fun toString(): String = value

    /**
     * Gson adapter mapping the wire string to a constant through fromValue.
     */
    class Adapter : TypeAdapter<StoreItemOptionConditionEnum>() {
        override fun read(jsonReader: JsonReader): StoreItemOptionConditionEnum? {
            // nextString fails on a JSON null token, so this reads only string tokens.
            val value = jsonReader.nextString()
            // A string matching neither REQUIRED nor OPTIONAL gives null rather than an error.
            return StoreItemOptionConditionEnum.fromValue(value.toString())
        }

        override fun write(
            jsonWriter: JsonWriter,
            enumeration: StoreItemOptionConditionEnum
        ) {
            jsonWriter.value(enumeration.value)
        }
    }

    companion object {
        /**
         * Converts the provided [text] to a [StoreItemOptionConditionEnum] enum.
         */
        fun fromValue(text: kotlin.String) = values().firstOrNull { it.value == text }
    }
}
