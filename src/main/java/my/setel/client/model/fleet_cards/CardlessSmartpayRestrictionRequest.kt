/*
 * Gson request model for optional cardless Smartpay restriction parameters, such as amount, fuel
 * type, station and purchase type; each may be left out.
 */
package my.setel.client.model.fleet_cards

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

/**
 * isFamilyWallet is the only field that defaults to false rather than null.
 */
data class CardlessSmartpayRestrictionRequest (

    @SerializedName(value = "amount")
    val amount: BigDecimal? = null,

    @SerializedName(value = "fuelType")
    val fuelType: String? = null,

    @SerializedName(value = "stationId")
    val stationId: String? = null,

    @SerializedName(value = "purchaseType")
    val purchaseType: String? = null,

    @SerializedName(value = "isFamilyWallet")
    val isFamilyWallet: Boolean? = false

)
