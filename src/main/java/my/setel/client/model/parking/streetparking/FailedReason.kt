package my.setel.client.model.parking.streetparking

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(FailedReason.Adapter::class)
enum class FailedReason(val value: String) {

    SETEL_PAYMENT_FAILED("setel_payment_failed"),
    CALL_TO_VENDOR_FAILED("call_to_vendor_failed"),
    SETEL_PAYMENT_OVERTIME("setel_payment_authorization_success_but_overtime"),
    SETEL_PAYMENT_AUTHORIZATION_FAILED("setel_payment_authorization_failed");

    /**
     * Converts the enum to a string
     *
     * @return The string value of the type
     */
    override fun toString(): String = value

    class Adapter : TypeAdapter<FailedReason>() {
        override fun write(jsonWriter: JsonWriter, enumeration: FailedReason?) {
            // Throws when asked to write a null reason.
            jsonWriter.value(enumeration!!.value)
        }

        /**
         * An unknown string gives null instead of throwing, so callers must handle a missing
         * reason.
         */
        override fun read(jsonReader: JsonReader): FailedReason? =
                fromValue(jsonReader.nextString().toString())
    }

    companion object {
        /**
         * Returns the reason corresponding to the string value
         * @param text The text to look for
         * @return The corresponding reason or null if there is no such reason
         */
        fun fromValue(text: String): FailedReason? = values().find { it.value == text }
    }
}
