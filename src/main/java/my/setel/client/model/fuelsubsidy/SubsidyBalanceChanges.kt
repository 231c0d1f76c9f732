/*
 * Carries remaining and total subsidy amounts as nullable BigDecimal values read from JSON.
 */
package my.setel.client.model.fuelsubsidy

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class SubsidyBalanceChanges(
    @SerializedName("remaining") val remaining: BigDecimal?,
    @SerializedName("total") val total: BigDecimal?
)
