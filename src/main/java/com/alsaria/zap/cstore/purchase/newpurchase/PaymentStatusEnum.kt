/*
 * Maps the payment status strings used in JSON to enum constants and back. The JsonAdapter
 * annotation makes Gson use the nested Adapter: writing emits each constant's lowercase value, and
 * reading passes the string to fromValue.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter

/**
 * Values: MAINTENANCE,ACTIVE
 */
@JsonAdapter(PaymentStatusEnum.Adapter::class)
enum class PaymentStatusEnum(val value: String) {
    MAINTENANCE("maintenance"),
    ACTIVE("active");

    override fun toString(): String {
        return value
    }

    class Adapter : TypeAdapter<PaymentStatusEnum>() {

        override fun write(jsonWriter: JsonWriter, enumeration: PaymentStatusEnum?) {
            // A null enumeration makes the !! throw a NullPointerException, so no JSON null is
            // written.
            jsonWriter.value(enumeration!!.value)
        }

        override fun read(jsonReader: JsonReader): PaymentStatusEnum? {
            val status = jsonReader.nextString()
            return fromValue(status.toString())
        }
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "active" gives ACTIVE, while "Active" or any
         * unknown string gives null.
         */
        fun fromValue(text: String): PaymentStatusEnum? {
            for (b in PaymentStatusEnum.values()) {
                if (b.value == text) {
                    return b
                }
            }
            return null
        }
    }


}
