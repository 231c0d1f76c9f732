/*
 * Customer limitation values read from JSON: required integer charge, transaction charge and
 * charge count, plus today's update count and updatable flag, which stay null when absent.
 */
package my.setel.client.model.blacklist

import com.google.gson.annotations.SerializedName

data class CustomerLimitationsResponse(
    @SerializedName("charge") val charge: Int,
    @SerializedName("transactionCharge") val transactionCharge: Int,
    @SerializedName("chargeCount") val chargeCount: Int,
    @SerializedName("todayUpdateCount") val todayUpdateCount: Int? = null,
    @SerializedName("todayUpdatable") val todayUpdatable: Boolean? = null
)
