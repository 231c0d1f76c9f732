/*
 * Translates the two app ordering event strings to enum constants for Gson; here the wire values
 * differ from the constant names, so name() cannot stand in for value.
 */
package my.setel.client.model.stores

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

@JsonAdapter(StoreTriggerEventEnum.Adapter::class)
enum class StoreTriggerEventEnum(val value: kotlin.String) {
    /**
     * Written as "app_ordering_shop_only", and parsed back only from that exact string.
     */
    SHOP_ONLY("app_ordering_shop_only"),

    SHOP_WHILE_FUELLING("app_ordering_shop_while_fuelling");

    /**
     * Returns the raw value instead of the enum constant name.
     */
    override fun toString(): String = value

    class Adapter : TypeAdapter<StoreTriggerEventEnum>() {
        /**
         * An unrecognised event string makes fromValue return null, so the field ends up null.
         */
        override fun read(jsonReader: JsonReader): StoreTriggerEventEnum? {
            val value = jsonReader.nextString()
            return StoreTriggerEventEnum.fromValue(value.toString())
        }

        override fun write(
            jsonWriter: JsonWriter,
            enumeration: StoreTriggerEventEnum,
        ) {
            jsonWriter.value(enumeration.value)
        }
    }

    companion object {
        /**
         * Converts the provided [text] to a [StoreTriggerEventEnum] enum.
         */
        fun fromValue(text: kotlin.String) = values().firstOrNull { it.value == text }
    }
}
