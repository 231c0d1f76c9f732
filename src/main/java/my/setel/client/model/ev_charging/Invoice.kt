/*
 * Holds the totals of one charging invoice as read by Gson from JSON and passed between Android
 * components as a Parcelable. Every field is nullable, and idle cost and time come from the
 * "totalParkingCost" and "totalParkingTime" keys.
 */
package my.setel.client.model.ev_charging

import android.os.Parcelable

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Invoice(
    @SerializedName("totalCost")
    val totalCost: BigDecimal? = null,
    @SerializedName("totalEnergy")
    val totalEnergy: BigDecimal? = null,
    @SerializedName("totalFixedCost")
    val totalFixedCost: BigDecimal? = null,
    @SerializedName("totalParkingCost")
    val totalIdleFeeCost: BigDecimal? = null,
    @SerializedName("totalParkingTime")
    val totalIdleTime: Double? = null,
    @SerializedName("totalTime")
    val totalTime: Double? = null,
    @SerializedName("billingRate")
    val billingRate: String? = null
) : Parcelable {
    // Times are given in hours; rounded up to whole seconds
    val totalIdleTimeInSeconds: Long
        get() = Math.ceil((totalIdleTime ?: 0.0) * 3600).toLong()

    /**
     * Same conversion: 1.5 hours gives 5400 s, 0.0001 hours (0.36 s) rounds up to 1, and null
     * counts as 0.
     */
    val totalTimeInSeconds: Long
        get() = Math.ceil((totalTime ?: 0.0) * 3600).toLong()
}
