package my.setel.client.model.deals

import com.google.gson.annotations.SerializedName

/**
 * How often a deal may be redeemed and what the user must hold to redeem it.
 */
data class DealRedemptionCriteriaDto(
    @SerializedName("periodDaysCount")
    val periodDaysCount: Int? = null,
    @SerializedName("ruleSet")
    val ruleSet: DealRedemptionCriteriaRuleSetDto? = null
)
