package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

/**
 * Contains data for default fuel car information
 *
 * @param enabled Whether the 1 tap application of the default fuel preference is enabled.
 * @param type Current 1 tap fuel input type
 * @param value The fuel input value for the given `type`
 * @param isFullTank Whether the isFullTank is toggle.
 * @param fuelType Current 1 tap fuel type
 * @param isSubsidy Whether the fuel is on subsidy.
 */ 
data class OneTapFuelDto (

    @SerializedName("enabled")
    val enabled: kotlin.Boolean? = false,
    @SerializedName("type")
    val type: kotlin.String? = null,
    @SerializedName("value")
    val value: java.math.BigDecimal? = null,
    @SerializedName("isFullTank")
    val isFullTank: kotlin.Boolean? = null,
    @SerializedName("fuelType")
    val fuelType: kotlin.String? = null,
    @SerializedName("isSubsidy")
    val isSubsidy: kotlin.Boolean? = false
    ) {

}
