/*
 * Maps a card record from the payments API through Gson, with every field nullable and defaulting
 * to null, so any key missing from the JSON leaves that property null. The status field goes
 * through a custom adapter that matches lowercase wire strings while ignoring case, and reads
 * unknown strings as null. The fleetCardExpirationStatus field uses Gson's built-in enum handling,
 * which matches the exact uppercase serialized names.
 */
package my.setel.client.model.payments

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Card data
 */

data class Card(
    @SerializedName("cardId")
    val cardId: String? = null,
    @SerializedName("issuing")
    val issuing: String? = null,
    @SerializedName("lastFourDigits")
    val lastFourDigits: String? = null,
    @SerializedName("brand")
    val brand: String? = null,
    @SerializedName("cardNumber")
    val cardNumber: String? = null,
    @SerializedName("balance")
    val balance: BigDecimal? = null,
    @SerializedName("cardType")
    val cardType: String? = null,
    @SerializedName("expiryDate")
    val expiryDate: String? = null,
    @SerializedName("mesraPoints")
    val mesraPoints: String? = null,
    @SerializedName("cardFormFactor")
    val cardFormFactor: String? = null,
    @SerializedName("status")
    val status: StatusEnum? = null,
    @SerializedName("companyEmbossName")
    val companyEmbossName: String? = null,
    @SerializedName("smartpayAccountEnabled")
    val smartpayAccountEnabled: Boolean? = null,
    @SerializedName("smartpayAccountOverdue")
    val smartpayAccountOverdue: Boolean? = null,
    @SerializedName("appDisplaySettings")
    val appDisplaySettings: AppDisplaySettings? = null,
    @SerializedName("smartpayAccountPlan")
    val smartpayAccountPlan: SmartpayAccountPlan? = null,
    @SerializedName("fleetCardExpirationStatus")
    val fleetCardExpirationStatus: FleetCardExpirationStatus? = null
) {

    /**
     * status
     *
     * Values: ACTIVE,EXPIRED,SUSPENDED,UNDER_MAINTENANCE
     */
    @JsonAdapter(StatusEnum.Adapter::class)
    enum class StatusEnum(val value: String?) {

        /**
         * Wire value "active"; because fromValue ignores case, "ACTIVE" or "Active" also read as
         * this constant.
         */
        ACTIVE("active"),

        EXPIRED("expired"),

        SUSPENDED("suspended"),

        /**
         * The wire value keeps its underscore, so "under_maintenance" matches but "under
         * maintenance" reads as null.
         */
        UNDER_MAINTENANCE("under_maintenance");

        /**
         * Returns the API value instead of the enum constant name.
         */
        override fun toString(): String = value ?: ""

        /**
         * fromValue scans entries in declaration order and returns the first match; all four
         * values differ, so at most one can match.
         */
        companion object {
            /**
             * Returns the constant whose value matches [text] ignoring case, null otherwise.
             */
            fun fromValue(text: String): StatusEnum? = entries.firstOrNull { value -> text.equals(value.value, true) }
        }

        /**
         * Enum class Adapter which handles the deserialization of the [String] values
         * provided in api response to the corresponding enum value.
         *
         * A value which isn't recognized by this client is read as null.
         */
        class Adapter : TypeAdapter<StatusEnum>() {
            override fun write(jsonWriter: JsonWriter, enumeration: StatusEnum) {
                // Writes the lowercase value, for example SUSPENDED becomes "suspended", which
                // read turns back into SUSPENDED.
                jsonWriter.value(enumeration.value)
            }

            override fun read(jsonReader: JsonReader): StatusEnum? {
                // nextString also accepts a numeric token and returns its text, which matches no
                // constant, so read returns null.
                val value = jsonReader.nextString()
                return StatusEnum.fromValue(value)
            }
        }
    }

    /**
     * fleetCardExpirationStatus
     *
     * Values: EXPIRED,EXPIRING,NOT_YET_EXPIRED
     */
    enum class FleetCardExpirationStatus {

        /**
         * Gson matches these names exactly, so a lowercase "expired" is not recognized and reads
         * as null.
         */
        @SerializedName("EXPIRED")
        EXPIRED,

        @SerializedName("EXPIRING")
        EXPIRING,

        @SerializedName("NOT_YET_EXPIRED")
        NOT_YET_EXPIRED;
    }
}
