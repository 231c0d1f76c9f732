/*
 * Models an error payload whose code is read and written through a Gson adapter that maps
 * lowercase wire strings to and from CodeEnum constants.
 */
package my.setel.client.model.payments

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class Error (

    @SerializedName("code") val code: Error.CodeEnum? = null,

    @SerializedName("message") val message: String? = null

) {

    /**
     * Values: CANCEL_LOGIN,CANCEL_TRANSACTION
     */

    @JsonAdapter(CodeEnum.Adapter::class)
    enum class CodeEnum(private val value: kotlin.String?) {

        /**
         * Matching is exact and case-sensitive, so "cancel_login" yields CANCEL_LOGIN while
         * "CANCEL_LOGIN" yields null.
         */
        CANCEL_LOGIN("cancel_login"), CANCEL_TRANSACTION("cancel_transaction");

        /**
         * Falls back to an empty string when value is null; neither constant has a null value.
         */
        override fun toString(): String = value ?: ""

        fun getValue(): kotlin.String? = value

        class Adapter : TypeAdapter<CodeEnum>() {
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): Error.CodeEnum? {
                // Any string that matches no constant becomes null, so code ends up null rather
                // than parsing failing.
                return Error.CodeEnum.fromValue(jsonReader.nextString().toString())
            }

            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: CodeEnum) {
                jsonWriter.value(enumeration.getValue())
            }
        }

        companion object {

            fun fromValue(text: kotlin.String) : Error.CodeEnum? = values().find { it.getValue() == text }

        }
    }


}
