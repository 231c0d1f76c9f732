/*
 * Maps verification log event kinds to their wire strings. The annotation attaches a Gson adapter
 * that writes each constant's string and reads strings back through a case-insensitive lookup that
 * falls back to UNKNOWN.
 */
package my.setel.client.model.verifications

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlin.text.equals

@JsonAdapter(CreateVerificationLogType.Adapter::class)
enum class CreateVerificationLogType(val value: String) {
    EKYC_CREATED("eKYCCreated"),
    EKYC_SUBMITTED("eKYCSubmitted"),
    UNKNOWN("");

    override fun toString() = value

    companion object {
        /**
         * Get the enum value corresponding to the string value.
         *
         * @param text - String value.
         * @return Enum value.
         */
        fun fromValue(text: String): CreateVerificationLogType =
            values().firstOrNull { instance -> instance.value.equals(text, ignoreCase = true) } ?: UNKNOWN
    }

    class Adapter : TypeAdapter<CreateVerificationLogType>() {

        /**
         * A null constant is written as a JSON null.
         */
        override fun write(jsonWriter: JsonWriter, enumeration: CreateVerificationLogType?) {
            jsonWriter.value(enumeration?.value)
        }

        /**
         * Case is ignored, so "EKYCSUBMITTED" reads as EKYC_SUBMITTED, while an unmatched string
         * such as "other" becomes UNKNOWN instead of throwing.
         */
        override fun read(jsonReader: JsonReader): CreateVerificationLogType =
            fromValue(jsonReader.nextString().toString())
    }
}
