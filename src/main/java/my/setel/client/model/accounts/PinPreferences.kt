/*
 * Three optional JSON flags, one per purchase kind; each stays null when the JSON omits it, which
 * differs from false.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

data class PinPreferences(
    @SerializedName("fuelPurchase")
    val fuelPurchase: Boolean? = null,
    @SerializedName("storePurchase")
    val storePurchase: Boolean? = null,
    @SerializedName("onStreetParking")
    val onStreetParking: Boolean? = null
)
