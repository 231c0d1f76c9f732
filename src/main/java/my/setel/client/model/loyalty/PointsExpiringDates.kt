/*
 * Gson model of an expiring points amount and its date, kept as a raw string.
 */
package my.setel.client.model.loyalty

import com.google.gson.annotations.SerializedName

data class PointsExpiringDates (
    @SerializedName("expiringPointsAmount")
    val expiringPointsAmount: Int? = null,
    @SerializedName("expiringPointsDate")
    val expiringPointsDate: String? = null
)
