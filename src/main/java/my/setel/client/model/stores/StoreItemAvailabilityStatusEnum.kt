package my.setel.client.model.stores

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Enum StoreItemAvailabilityStatusEnum for StoreItem
 *
 * - `ACTIVE`: Item available
 * - `INACTIVE`: Item not available
 *
 */
@JsonAdapter(StoreItemAvailabilityStatusEnum.Adapter::class)
enum class StoreItemAvailabilityStatusEnum(val value: kotlin.String) {

    ACTIVE("ACTIVE"),

    INACTIVE("INACTIVE")

    ;

    /**
     * Returns the raw value instead of the enum constant name.
     */
    override fun toString(): String = value

    /**
     * Gson adapter that reads and writes the wire string held in value, not the constant name.
     */
    class Adapter : TypeAdapter<StoreItemAvailabilityStatusEnum>() {
        override fun read(jsonReader: JsonReader): StoreItemAvailabilityStatusEnum? {
            // nextString fails on a JSON null token, so a null field must be skipped before this
            // adapter is reached.
            val value = jsonReader.nextString()
            // An unknown string yields null instead of throwing, so callers see a missing status.
            return StoreItemAvailabilityStatusEnum.fromValue(value.toString())
        }

        override fun write(
            jsonWriter: JsonWriter,
            enumeration: StoreItemAvailabilityStatusEnum,
        ) {
            jsonWriter.value(enumeration.value)
        }
    }

    companion object {
        /**
         * Converts the provided [text] to a [StoreItemAvailabilityStatusEnum] enum.
         */
        fun fromValue(text: kotlin.String) = values().firstOrNull { it.value == text }
    }
}
