/*
 * Gson- and Parcel-mapped zone pricing and duration limits, where feeRate prices the minimum stay
 * at today's hourly rate.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ZoneTimeParking(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("type") val type: Rule.ZoneTypeParking? = null,
    @field:SerializedName("feeHourlyRate") val feeHourlyRate: BigDecimal? = null,
    @field:SerializedName("minParkingDurationInMinutes") val minParkingDurationInMinutes: Int = 0,
    @field:SerializedName("maxParkingDurationInMinutes") val maxParkingDurationInMinutes: Int = 0,
    @field:SerializedName("todayFeeRate") val todayFeeRate: BigDecimal? = null
) : Parcelable {
    val feeRate: BigDecimal?
        get() {
            // A zero minimum duration yields null, and a null todayFeeRate also yields null.
            if (minParkingDurationInMinutes != 0) {
                // Minutes become hours as a double, e.g. 30 minutes at 2.00 per hour gives 2.00 ×
                // 0.5 = 1.000.
                return todayFeeRate?.multiply(BigDecimal(minParkingDurationInMinutes.toDouble() / 60))
            }
            return null
        }
}
