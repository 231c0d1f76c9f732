package com.alsaria.zap.model.errors

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class PaymentsServiceError(
    @SerializedName("errors") val errors: Any? = null,
    @SerializedName("errorCode") val errorCode: ErrorCodeEnum? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("stack") val stack: String? = null,
) : BackendTypedError {
    /**
     * Error codes returned by the payments service.
     *
     * @param value the raw code as sent in JSON
     */
    @JsonAdapter(ErrorCodeEnum.Adapter::class)
    enum class ErrorCodeEnum(val value: kotlin.String) {

        /**
         * Matched by exact string, so leading zeros in the raw code are significant.
         */
        CODE_0303023("0303023"),

        CODE_0303024("0303024");

        /**
         * Returns the raw code, not the constant name, wherever the enum is turned into text.
         */
        override fun toString(): kotlin.String {
            return value
        }

        class Adapter : TypeAdapter<ErrorCodeEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: ErrorCodeEnum?) {
                // Throws on a null enum instead of writing a JSON null.
                jsonWriter.value(enumeration!!.value)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): ErrorCodeEnum? {
                // Reads the code as a string; a token that is neither a string nor a number
                // throws.
                val value = jsonReader.nextString()
                // An unknown code yields null instead of failing the whole error parse.
                return ErrorCodeEnum.fromValue(value.toString())
            }
        }

        companion object {
            /**
             * Converts the provided [text] to a [ErrorCodeEnum]
             *
             * @param text The data to be converted
             * @return the matching [ErrorCodeEnum], or null if none matches
             */
            fun fromValue(text: kotlin.String): ErrorCodeEnum? = values().firstOrNull { it.value == text }
        }
    }
}
