/*
 * Maps status strings in JSON to enum constants through a Gson TypeAdapter attached with
 * @JsonAdapter. The adapter reads by looking up the incoming string with fromValue. It writes
 * toString, which returns the same value, so every constant round-trips unchanged.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.JsonAdapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 *
 * Values: PENDING,APPROVED,DECLINED,TIMEOUT
 */

@JsonAdapter(StatusEnum.Adapter::class)
enum class StatusEnum(val value: kotlin.String) {
    PENDING("PENDING"),
    APPROVED("APPROVED"),
    DECLINED("DECLINED"),
    TIMEOUT("TIMEOUT");

    override fun toString(): kotlin.String = value


    class Adapter : TypeAdapter<StatusEnum>() {
        override fun read(jsonReader: JsonReader): StatusEnum? {
            with(jsonReader) {
                return fromValue(nextString())
            }
        }

        override fun write(jsonWriter: JsonWriter, enumeration: StatusEnum) {
            with(jsonWriter) {
                value(enumeration.toString())
            }
        }

    }

    companion object {
        /**
         * Matches value exactly and case-sensitively, so "pending" yields null. The adapter passes
         * that null on to the deserialized field.
         */
        fun fromValue(text: kotlin.String): StatusEnum? {
            entries.forEach {
                if (text == it.value) {
                    return it
                }
            }
            return null
        }
    }
}
