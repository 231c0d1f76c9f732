/*
 * Loyalty card status values, mapped to and from their JSON strings by a Gson adapter attached
 * through @JsonAdapter.
 */
package my.setel.client.model.loyalty

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(StatusEnum.Adapter::class)
enum class StatusEnum(val value: String) {

    ISSUED("issued"),
    ACTIVE("active"),
    FROZEN("frozen"),
    TEMPORARILYFROZEN("temporarilyFrozen");

    override fun toString(): String {
        return value
    }

    class Adapter: TypeAdapter<StatusEnum>() {
        override fun read(jsonReader: JsonReader): StatusEnum? {
            val value = jsonReader.nextString()
            return StatusEnum.fromValue(value.toString())
        }

        override fun write(jsonWriter: JsonWriter, enumeration: StatusEnum?) {
            jsonWriter.value(enumeration!!.value)
        }
    }

    companion object {
        /**
         * Compares against toString, which returns value, so matching is exact and case-sensitive;
         * an unknown string gives null rather than an exception.
         */
        fun fromValue(text: String) = StatusEnum.values().firstOrNull { "$it" == text }
    }
}
