package my.setel.client.model.deals

import com.google.gson.annotations.SerializedName

/**
 * A badge linked to a deal's required campaign.
 */
data class DealRedemptionCriteriaLinkedBadgeDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("content")
    val content: BadgeContentDto? = null
)
