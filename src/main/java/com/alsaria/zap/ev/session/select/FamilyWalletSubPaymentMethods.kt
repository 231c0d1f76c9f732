/*
 * Lists the family wallet sub-payment methods, each tied to a lowercase string. Gson writes and
 * reads that string through the nested adapter, so the JSON carries the string rather than the
 * constant name.
 */
package com.alsaria.zap.ev.session.select

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

@JsonAdapter(FamilyWalletSubPaymentMethods.Adapter::class)
enum class FamilyWalletSubPaymentMethods(val value: String) {
    WALLET("wallet"),
    SMARTPAY("smartpay"),
    CARD("card");

    override fun toString(): String = value

    companion object {
        fun fromValue(text: String) = entries.find { it.value == text }
    }

    class Adapter : TypeAdapter<FamilyWalletSubPaymentMethods>() {
        override fun write(
            jsonWriter: JsonWriter,
            enumeration: FamilyWalletSubPaymentMethods
        ) {
            jsonWriter.value(enumeration.value)
        }

        /**
         * Text that matches no entry yields null instead of throwing.
         */
        override fun read(jsonReader: JsonReader): FamilyWalletSubPaymentMethods? = jsonReader.nextString().let { fromValue(it) }
    }
}
