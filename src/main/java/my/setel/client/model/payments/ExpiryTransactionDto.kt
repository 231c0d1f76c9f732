/*
 * Describes a transaction with an expiry, parsed by Gson; status stays a raw string, while
 * StatusEnum and its adapter convert such strings to and from constants.
 */
package my.setel.client.model.payments

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.math.BigDecimal
import java.util.Date
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with null defaults, so a JSON body missing any key still builds an
 * instance.
 */
data class ExpiryTransactionDto (
    @SerializedName("transactionId") val transactionId: String? = null,
    @SerializedName("expiryDate") val expiryDate: Date? = null,
    @SerializedName("amount") val amount: BigDecimal? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("createdAt") val createdAt: Date? = null,
    @SerializedName("updatedAt") val updatedAt: Date? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("expiredIn") val expiredIn: Int? = null
) {

    @JsonAdapter(StatusEnum.Adapter::class)
    enum class StatusEnum(private val value: kotlin.String) {
        /**
         * Each constant carries the lowercase string used on the wire; the adapter reads and
         * writes only these.
         */
        ERROR("error"), SUCCESS("success"), PENDING("pending"), CANCELLED(
            "cancelled"
        ),
        FAILED("failed"), REVERSED("reversed"), VOIDED("voided");

        override fun toString(): String = value

        fun getValue(): kotlin.String = value

        class Adapter : TypeAdapter<StatusEnum>() {

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader) : StatusEnum? {
                // Unknown strings such as "expired" map to null instead of throwing.
                return StatusEnum.fromValue(jsonReader.nextString().toString())
            }

            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: StatusEnum) {
                // Writes the lowercase value, so SUCCESS serializes as "success" and round-trips
                // through read.
                jsonWriter.value(enumeration.getValue())
            }

        }

        companion object {
            /**
             * Linear scan in declaration order that returns the first exact, case-sensitive match;
             * "Pending" returns null.
             */
            fun fromValue(text: kotlin.String) : StatusEnum? {
                values().forEach {
                    if (it.getValue() == text) {
                        return it
                    }
                }
                return null
            }
        }
    }
}
