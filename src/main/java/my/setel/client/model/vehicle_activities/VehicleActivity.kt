/*
 * Holds one vehicle activity record that Gson fills from the JSON keys named in each annotation.
 * Every property is nullable and defaults to null, so any absent key leaves null. getDisplayName
 * picks the record's label by comparing activityType with the string value of
 * VehicleActivityType.OTHERS.
 */
package my.setel.client.model.vehicle_activities

import java.math.BigDecimal
import java.util.Date

import com.google.gson.annotations.SerializedName

data class VehicleActivity(
    @SerializedName("vehicleId") val vehicleId: String? = null,
    @SerializedName("activityDate") val activityDate: Date? = null,
    @SerializedName("activityType") val activityType: String? = null,
    @SerializedName("activityTypeDisplayName") val activityTypeDisplayName: String? = null,
    @SerializedName("activityTypeOtherName") val activityTypeOtherName: String? = null,
    @SerializedName("odometer") val odometer: Int? = null,
    @SerializedName("mileageDifference") val mileageDifference: Int? = null,
    @SerializedName("efficiency") val efficiency: BigDecimal? = null,
    @SerializedName("efficiencyUnit") val efficiencyUnit: String? = null,
    @SerializedName("efficiencyPercentage") val efficiencyPercentage: BigDecimal? = null,
    @SerializedName("fuelType") val fuelType: String? = null,
    @SerializedName("noOfLiters") val noOfLiters: BigDecimal? = null,
    @SerializedName("totalCost") val totalCost: BigDecimal? = null,
    @SerializedName("isFullTank") val isFullTank: Boolean? = null,
    @SerializedName("description") val description: String? = null
) {
    // "others" activities carry a user-given name instead of the type's display name
    fun getDisplayName(): String? {
        // The match is on the exact string, so "others" matches, while "Others" or null falls
        // through to the display name.
        if (activityType == VehicleActivityType.OTHERS.value)
            // This can still return null when activityTypeOtherName is missing.
            return activityTypeOtherName

        return activityTypeDisplayName
    }
}
