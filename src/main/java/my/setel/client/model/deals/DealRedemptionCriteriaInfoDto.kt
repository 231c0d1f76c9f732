package my.setel.client.model.deals

import com.google.gson.annotations.SerializedName

/**
 * The user's standing towards a deal's redemption criteria.
 */
data class DealRedemptionCriteriaInfoDto(
    @SerializedName("campaign")
    val campaign: DealRedemptionCriteriaCampaignDto? = null
)
