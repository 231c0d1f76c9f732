/*
 * Maps device-type strings in JSON to enum constants through a Gson TypeAdapter attached with
 * @JsonAdapter. Reading looks up the string with fromValue, and writing emits toString, which
 * returns the value. Each constant therefore serializes to the same text it was read from.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.JsonAdapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 *
 * Values: DEVICE_LINKING,PAYMENT
 */

@JsonAdapter(TrustDeviceTypeEnum.Adapter::class)
enum class TrustDeviceTypeEnum(val value: kotlin.String) {
    DEVICE_LINKING("DEVICE_LINKING"),
    PAYMENT("PAYMENT");

    override fun toString(): kotlin.String = value


    class Adapter : TypeAdapter<TrustDeviceTypeEnum>() {
        override fun read(jsonReader: JsonReader): TrustDeviceTypeEnum? {
            with(jsonReader) {
                // Consumes one string token. A string matching no value, such as "payment",
                // becomes null rather than raising an error.
                return fromValue(nextString())
            }
        }

        override fun write(jsonWriter: JsonWriter, enumeration: TrustDeviceTypeEnum) {
            with(jsonWriter) {
                value(enumeration.toString())
            }
        }

    }

    companion object {
        /**
         * A linear scan over all constants comparing value with exact, case-sensitive equality. It
         * returns the first match, or null when none matches.
         */
        fun fromValue(text: kotlin.String): TrustDeviceTypeEnum? {
            entries.forEach {
                if (text == it.value) {
                    return it
                }
            }
            return null
        }
    }
}
