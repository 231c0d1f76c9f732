/*
 * Wraps a nullable list of campaign variation responses read from the JSON key campaigns.
 */
package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName

data class CampaignVariationsByGroupResponse(
    @SerializedName("campaigns")
    val campaigns: List<CampaignVariationResponse>? = null
)
