/*
 * Holds a Gson-mapped parking payment payload with the amount, the start and end times, the
 * displayed duration, the extension flag and the zone type. Every field is nullable and defaults
 * to null, so any missing JSON key stays null.
 */
package my.setel.client.model.payments

import java.math.BigDecimal
import java.util.Date

import my.setel.client.model.parking.streetparking.DisplayedDuration
import my.setel.client.model.parking.streetparking.Rule

import com.google.gson.annotations.SerializedName

data class PayLoadParkingPayment(
        @SerializedName("formattedDuration") val displayedDuration: DisplayedDuration? = null,
        @SerializedName("amount") val amount: BigDecimal? = null,
        @SerializedName("startAt") val startAt: Date? = null,
        @SerializedName("endAt") val endAt: Date? = null,
        @SerializedName("isExtendedSession") val isSessionExtended: Boolean? = null,
        @SerializedName("parkingType") val parkingType: Rule.ZoneTypeParking? = null
)
