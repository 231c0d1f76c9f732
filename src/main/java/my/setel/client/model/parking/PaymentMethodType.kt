/*
 * Maps payment method strings in JSON to enum constants and back through the Gson adapter attached
 * above. On write, the constant's string value is emitted. On read, the string is looked up with
 * fromValue, so an unrecognised string becomes null rather than UNKNOWN_TYPE.
 */
package my.setel.client.model.parking

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

@JsonAdapter(PaymentMethodType.Adapter::class)
enum class PaymentMethodType(val value: String?) {

    WALLET_SETEL("WALLET_SETEL"), CARD_VISA("CARD_VISA"), CARD_MASTERCARD("CARD_MASTERCARD"), UNKNOWN_TYPE("UNKNOWN_TYPE");

    override fun toString(): String {
        return value ?: ""
    }

    companion object {
        /**
         * Scans every constant and compares its value with text exactly, so case must match; it
         * returns null when nothing matches.
         */
        fun fromValue(text: String): PaymentMethodType? {
            for (type in values()) {
                if (type.value == text) {
                    return type
                }
            }
            return null
        }
    }

    class Adapter : TypeAdapter<PaymentMethodType>() {
        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, enumeration: PaymentMethodType) {
            jsonWriter.value(enumeration.value)
        }

        @Throws(IOException::class)
        override fun read(jsonReader: JsonReader): PaymentMethodType? {
            // nextString needs a string or number token, so a JSON null here is not read as a null
            // value.
            val value = jsonReader.nextString()
            return PaymentMethodType.fromValue(value.toString())
        }
    }
}
