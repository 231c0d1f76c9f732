/*
 * Gson request body carrying one flag, sent as the JSON field value.
 */
package my.setel.client.model.loyalty

import com.google.gson.annotations.SerializedName

data class UpdatePhysicalRedemptionInput(
    @SerializedName("value") val value: Boolean
)
