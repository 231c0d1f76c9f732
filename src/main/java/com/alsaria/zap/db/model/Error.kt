/*
 * Models an error payload with an optional code and message, named for Gson by field annotations
 * and parcelled by generated Parcelize code. The code is a CodeEnum whose Gson adapter maps each
 * string code to a constant and back, so JSON carries the code string rather than the constant
 * name.
 */
package com.alsaria.zap.db.model

import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@Parcelize
data class Error(

    @field:SerializedName("code")
    val code: CodeEnum? = null,

    @field:SerializedName("message")
    val message: String? = null

) : Parcelable {

    /**
     * Error Code * `0303017` - INSUFFICIENT_BALANCE * `0303041` - CUSTOMER_DAILY_LIMIT * `0303046` - CUSTOMER_TRANSACTION_AMOUNT_LIMIT * `0303059` - PAYMENT_AND_PAYMENT_PRODUCT_OFFERING_IS_NOT_ENABLED * `0303060` - SETEL_WALLET_NOT_ACCEPTED * `0303061` - CARD_PRESENT_NOT_ACCEPTED * `0303093` - UNSUPPORTED_PAYMENT_METHOD * `0303097` - CARD_TERUS_BLOCKED
     */
    @JsonAdapter(CodeEnum.Adapter::class)
    enum class CodeEnum(private val value: kotlin.String?) {
        INSUFFICIENT_BALANCE("0303017"),
        CUSTOMER_DAILY_LIMIT("0303041"),
        CUSTOMER_TRANSACTION_AMOUNT_LIMIT("0303046"),
        PAYMENT_AND_PAYMENT_PRODUCT_OFFERING_IS_NOT_ENABLED("0303059"),
        SETEL_WALLET_NOT_ACCEPTED("0303060"),
        CARD_PRESENT_NOT_ACCEPTED("0303061"),
        UNSUPPORTED_PAYMENT_METHOD("0303093"),
        CARD_TERUS_BLOCKED("0303097");

        /**
         * @return The value of the enum.
         */
        fun getValue(): kotlin.String? = value

        /**
         * @return The String value of the enum.
         */
        override fun toString(): String = value ?: ""

        /**
         * Static factory method for getting the enum value from a String
         */
        companion object {
            /**
             * Searches every constant for one whose stored string equals text, so unlisted text
             * gives null rather than an exception.
             */
            fun fromValue(text: kotlin.String): CodeEnum? {
                return values().find { it.getValue() == text }
            }
        }

        class Adapter : TypeAdapter<CodeEnum>() {
            override fun read(jsonReader: JsonReader): CodeEnum? {
                // nextString also accepts a number token and returns its text, but it throws
                // IllegalStateException on a JSON null.
                val value = jsonReader.nextString()
                // An unknown code becomes a null code, and the message field still deserializes
                // normally.
                return CodeEnum.fromValue(value.toString())
            }

            override fun write(jsonWriter: JsonWriter, enumeration: CodeEnum) {
                // Writes the same string that fromValue matches, so a write followed by a read
                // returns the same constant.
                jsonWriter.value(enumeration.getValue())
            }
        }
    }

}
