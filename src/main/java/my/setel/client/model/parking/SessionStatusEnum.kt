package my.setel.client.model.parking

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import com.google.gson.annotations.JsonAdapter

/**
 * Status of a parking session.
 */
@JsonAdapter(SessionStatusEnum.Adapter::class)
enum class SessionStatusEnum(val value: String?) {

    ACTIVE("ACTIVE"),

    COMPLETED("COMPLETED"),

    STOPPED("STOPPED"),

    VOIDED("VOIDED"),

    UNKNOWN("UNKNOWN");

    /**
     * Override [toString()] to use the wire value instead of the enum variable name,
     * falling back to an empty string when there is no value.
     */
    override fun toString(): String = value ?: ""

    companion object {
        /**
         * Returns the constant whose value equals [text], null otherwise.
         */
        fun fromValue(text: String): SessionStatusEnum? {
            // Linear scan over the constants; the first exact, case-sensitive match wins, so
            // "active" returns null rather than ACTIVE.
            for (enumValue: SessionStatusEnum in values()) {
                if (enumValue.value == text) {
                    return enumValue
                }
            }
            return null
        }
    }

    /**
     * A Gson [TypeAdapter] for (de)serializing this enum type by its value.
     */
    class Adapter : TypeAdapter<SessionStatusEnum>() {

        override fun read(jsonReader: JsonReader): SessionStatusEnum? {
            val data = jsonReader.nextString()
            // An unrecognised wire string yields null, not UNKNOWN, so callers must handle a
            // missing status themselves.
            return SessionStatusEnum.fromValue("$data")
        }

        override fun write(jsonWriter: JsonWriter, enumeration: SessionStatusEnum) {
            // Writes the wire value, not the constant name; a constant with a null value would be
            // written as JSON null.
            jsonWriter.value(enumeration.value)
        }
    }
}
