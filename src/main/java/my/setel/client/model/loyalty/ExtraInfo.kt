/*
 * Gson model of optional loyalty extras; every field is nullable and defaults to null, so absent
 * JSON keys simply stay null.
 */
package my.setel.client.model.loyalty

import com.google.gson.annotations.SerializedName

data class ExtraInfo (
    @SerializedName("membershipTierTitle")
    val membershipTierTitle: String? = null,
    @SerializedName("vendorPointMultiplier")
    val vendorPointMultiplier: Float? = null,
    @SerializedName("vendorPointAmount")
    val vendorPointAmount: Float? = null,
    @SerializedName("fuelVolume")
    val fuelVolume: Float? = null
)
