package my.setel.client.model.ev_charging

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.math.BigDecimal
import my.setel.client.model.orders.PaymentMetaData

/**
 * Every field defaults to null or false, so Gson can build an instance without all keys present.
 */
data class CreateSessionEvChargingInput(
        @SerializedName("pin")
        val pin: String? = null,
        @SerializedName("stationId")
        val stationId: String? = null,
        @SerializedName("chargingPointId")
        val chargingPointId: String? = null,
        @SerializedName("chargingPointLabel")
        val chargingPointLabel: String? = null,
        @SerializedName("connectorId")
        val connectorId: String? = null,
        @SerializedName("paymentProvider")
        val paymentProvider: String? = null,
        @SerializedName("paymentMetaData")
        val paymentMetaData: PaymentMetaData? = null,
        @SerializedName("amount")
        var amount: BigDecimal? = null,
        @SerializedName("rateType")
        val rateType: RateTypeEnum? = null,

        @SerializedName("isCircleTransaction")
        val isCircleTransaction: Boolean = false,
        @SerializedName("paymentMethodId")
        val paymentMethodId: String? = null,
        @SerializedName("circleOwnerId")
        val circleOwnerId: String? = null,
        @SerializedName("circleId")
        val circleId: String? = null
) {

    /**
     * Models the enum with its [status] being serialized and deserialized as a String
     * @property status the string value used in JSON
     */
    @JsonAdapter(RateTypeEnum.Adapter::class)
    enum class RateTypeEnum(val status: String) {
        MINUTES("minutes"),

        FIXED_PRICE("fixed_price"),

        KWH("kwh");

        companion object {
            /**
             * Maps the [status] to an instance of [RateTypeEnum]
             * @param [text] the status of the [RateTypeEnum]
             * @return an instance of [RateTypeEnum] corresponding to the [text] param, or null if none matches
             */
            fun fromValue(text: String): RateTypeEnum? {
                // A linear scan is fine for three constants; the match is exact and
                // case-sensitive, so "KWH" would not map to KWH.
                for (rte in RateTypeEnum.values()) {
                    if (rte.status == text) {
                        return rte
                    }
                }
                return null
            }
        }

        /**
         * The default Adapter for [RateTypeEnum] which translates from an instance of [RateTypeEnum] to
         * it's corresponding [status] and vice versa
         * Used to make it such that Gson properly serializes and deserializes
         */
        class Adapter : TypeAdapter<RateTypeEnum>() {

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): RateTypeEnum? {
                // nextString accepts a JSON string or number but throws if the token is JSON null,
                // so a null rateType must be skipped before this adapter is reached.
                val value = jsonReader.nextString()
                // fromValue returns null for any string not listed, so an unknown rate type from
                // the server deserializes to a null rateType instead of throwing.
                return RateTypeEnum.fromValue(value.toString())
            }

            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: RateTypeEnum?) {
                // A null enumeration throws here, so this adapter must only be handed non-null
                // values when writing.
                jsonWriter.value(enumeration!!.status)
            }
        }
    }
}
