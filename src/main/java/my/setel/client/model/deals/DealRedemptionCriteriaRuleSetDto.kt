package my.setel.client.model.deals

import com.google.gson.annotations.SerializedName

/**
 * The campaign, badge or membership tier that a deal's redemption requires; null when not needed.
 */
data class DealRedemptionCriteriaRuleSetDto(
    @SerializedName("requiredCampaignId")
    val requiredCampaignId: String? = null,
    @SerializedName("requiredBadgeId")
    val requiredBadgeId: String? = null,
    @SerializedName("requiredMembershipTierId")
    val requiredMembershipTierId: String? = null
)
