/*
 * Models one-tap fuel settings exchanged as JSON through Gson, with three nested string-backed
 * enums for amount type, payment method type and source. Each enum holds its wire string, and the
 * nested TypeAdapter attached by @JsonAdapter reads a JSON string through fromValue and writes the
 * constant's wire string back. Unknown strings decode to null instead of failing, while an empty
 * string decodes to EMPTY.
 */
package my.setel.client.model.accounts

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor on the
 * JVM; when Gson builds through it, a missing "enabled" or "hasBeenAutoEnabled" key leaves false
 * and other missing keys leave null.
 */
data class OneTapFuelResponse (
    @SerializedName("enabled") val enabled: Boolean? = false,

    @SerializedName("type") val type: FuelAmountType? = null,

    @SerializedName("value") val value: BigDecimal? = null,

    @SerializedName("isFullTank") val isFullTank: Boolean? = null,

    @SerializedName("paymentMethodId") val paymentMethodId: String? = null,

    @SerializedName("paymentMethodType") val paymentMethodType: PaymentMethodType? = null,

    @SerializedName("fuelType") val fuelType: String? = null,

    @SerializedName("source") val source: Source? = null,

    @SerializedName("hasBeenAutoEnabled") val hasBeenAutoEnabled: Boolean? = false

) {
    /**
    * Values: AMOUNT,VOLUME,EMPTY
    */
    @JsonAdapter(FuelAmountType.Adapter::class)
    enum class FuelAmountType(val value: String) {
        /**
         * Unlike the other two enums, these wire strings are upper case, and EMPTY matches "", so
         * {"type": ""} becomes EMPTY, not null.
         */
        AMOUNT("AMOUNT"), VOLUME("VOLUME"), EMPTY("");
        override fun toString(): String = value
        companion object {
            /**
             * Linear scan over values() with exact, case-sensitive matching: "AMOUNT" gives
             * AMOUNT, but "amount" gives null.
             */
            fun fromValue(text: String): FuelAmountType? {
              for (b in values()) {
                  if (b.value == text) {
                      return b
                  }
              }
              return null
            }
        }

        class Adapter: TypeAdapter<FuelAmountType>() {
            override fun read(jsonReader: JsonReader): FuelAmountType? {
                // nextString also accepts a JSON number as text, so 5 is read as "5" and then maps
                // to null.
                return fromValue(jsonReader.nextString().toString())
            }

            override fun write(jsonWriter: JsonWriter, enumeration: FuelAmountType) {
                // Writes the wire string, not the constant name, so EMPTY is written as "" and
                // reads back as EMPTY.
                jsonWriter.value(enumeration.value)
            }
        }
    }

    /**
    * Values: WALLET,SMARTPAY,CARD,CARDLESS_SMARTPAY,SETEL_SHARE,SUB_WALLET,EMPTY
    */
    @JsonAdapter(PaymentMethodType.Adapter::class)
    enum class PaymentMethodType(val value: String) {
        /**
         * Lower snake case on the wire, e.g. CARDLESS_SMARTPAY travels as "cardless_smartpay".
         */
        WALLET("wallet"), SMARTPAY("smartpay"), CARD("card"), CARDLESS_SMARTPAY("cardless_smartpay"), SETEL_SHARE("setel_share"), SUB_WALLET("sub_wallet"), EMPTY("");
        override fun toString(): String = value
        companion object {
            fun fromValue(text: String): PaymentMethodType? {
              for (b in values()) {
                  if (b.value == text) {
                      return b
                  }
              }
              return null
            }
        }

        class Adapter: TypeAdapter<PaymentMethodType>() {
            override fun read(jsonReader: JsonReader): PaymentMethodType? {
                return fromValue(jsonReader.nextString().toString())
            }

            override fun write(jsonWriter: JsonWriter, enumeration: PaymentMethodType) {
                jsonWriter.value(enumeration.value)
            }
        }
    }

    /**
    * Values: BRAZE,USER,SETEL,EMPTY
    */
    @JsonAdapter(Source.Adapter::class)
    enum class Source(val value: String) {
        BRAZE("braze"), USER("user"), SETEL("setel"), EMPTY("");
        override fun toString(): String = value
        companion object {
            fun fromValue(text: String): Source? {
              for (b in values()) {
                  if (b.value == text) {
                      return b
                  }
              }
              return null
            }
        }

        class Adapter: TypeAdapter<Source>() {
            override fun read(jsonReader: JsonReader): Source? {
                return fromValue(jsonReader.nextString().toString())
            }

            override fun write(jsonWriter: JsonWriter, enumeration: Source) {
                jsonWriter.value(enumeration.value)
            }
        }
    }
}
