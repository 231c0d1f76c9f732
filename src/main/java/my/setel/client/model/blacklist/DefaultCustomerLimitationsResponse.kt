/*
 * Gson model for default limitation values: charge count, charge and transaction charge, without
 * the today update fields.
 */
package my.setel.client.model.blacklist

import com.google.gson.annotations.SerializedName

data class DefaultCustomerLimitationsResponse(
    @SerializedName("chargeCount") val chargeCount: Int,
    @SerializedName("charge") val charge: Int,
    @SerializedName("transactionCharge") val transactionCharge: Int
)
