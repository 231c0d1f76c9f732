/*
 * Gson request body pairing a limitation type string with integer charge, transaction charge and
 * charge count values.
 */
package my.setel.client.model.blacklist

import com.google.gson.annotations.SerializedName

data class CustomerLimitationsRequest(
    @SerializedName("type") val type: String,
    @SerializedName("charge") val charge: Int,
    @SerializedName("transactionCharge") val transactionCharge: Int,
    @SerializedName("chargeCount") val chargeCount: Int
)
