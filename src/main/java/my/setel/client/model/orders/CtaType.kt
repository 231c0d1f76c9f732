/*
 * Maps call-to-action identifiers between JSON strings and enum constants: Gson uses the nested
 * Adapter, which writes each constant's string value and reads strings back through fromValue.
 */
package my.setel.client.model.orders

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(CtaType.Adapter::class)
enum class CtaType(val value: String) {

    UPDATE_CARD("update_card_details"),
    USE_ANOTHER_TOPUP_METHOD("use_another_topup_method"),
    CHANGE_PAYMENT_METHOD("change_payment_method"),
    CHAT_WITH_US("chat_with_us"),
    RETRY("retry"),
    CANCEL("cancel"),
    OK_GOT_IT("ok_got_it");

    override fun toString(): String = value

    companion object {

        /**
         * Scans every constant with an exact, case-sensitive match, so "retry" gives RETRY but
         * "Retry" or any unknown text gives null.
         */
        fun fromValue(text: String): CtaType? {
            for (type in CtaType.values()) {
                if (type.value == text) {
                    return type
                }
            }
            return null
        }
    }

    class Adapter : TypeAdapter<CtaType>() {

        override fun write(jsonWriter: JsonWriter, enumeration: CtaType) {
            jsonWriter.value(enumeration.value)
        }

        /**
         * An unrecognised string deserializes to null instead of failing.
         */
        override fun read(jsonReader: JsonReader): CtaType? {
            return fromValue(jsonReader.nextString().toString())
        }
    }
}
