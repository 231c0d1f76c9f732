/*
 * Describes where an OTP goes, by phone or by email, for Gson serialization. The OtpType enum
 * picks the channel and writes itself as "phone" or "email" through its nested adapter.
 */
package my.setel.client.model.accounts

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Both contact fields are nullable and nothing here ties them to type, so the caller decides which
 * one is filled for the chosen OtpType.
 */
data class OtpParam (
    @SerializedName("phone") val phone: String?,

    @SerializedName("email") val email: String?,

    @SerializedName("type") val type: OtpType

) {
    /**
    * Values: PHONE,EMAIL
    */
    @JsonAdapter(OtpType.Adapter::class)
    enum class OtpType(val value: String) {
        PHONE("phone"), EMAIL("email");
        override fun toString(): String = value
        companion object {
            /**
             * Exact match only, so "PHONE" or "sms" returns null, which read then passes through
             * as the field's value.
             */
            fun fromValue(text: String): OtpType? {
              for (b in values()) {
                  if (b.value == text) {
                      return b
                  }
              }
              return null
            }
        }

        class Adapter: TypeAdapter<OtpType>() {
            override fun read(jsonReader: JsonReader): OtpType? {
                return fromValue(jsonReader.nextString().toString())
            }

            override fun write(jsonWriter: JsonWriter, enumeration: OtpType) {
                jsonWriter.value(enumeration.value)
            }
        }
    }
}
