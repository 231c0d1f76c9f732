package my.setel.client.model.deals

import com.google.gson.annotations.SerializedName

/**
 * The campaign a deal requires, whether the user has unlocked it, and the badges linked to it.
 */
data class DealRedemptionCriteriaCampaignDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("isUnlocked")
    val isUnlocked: Boolean? = null,
    @SerializedName("linkedBadges")
    val linkedBadges: List<DealRedemptionCriteriaLinkedBadgeDto>? = null
)
