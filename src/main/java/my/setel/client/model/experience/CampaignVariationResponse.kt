/*
 * Response mapped by Gson that may carry one variation, a list of variations and a decision
 * identifier; every field is nullable and defaults to null.
 */
package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName

data class CampaignVariationResponse(
    @SerializedName("variation")
    val variation: Variation? = null,
    @SerializedName("variations")
    val variations: List<Variation>? = null,
    @SerializedName("decisionId")
    val decisionId: String? = null
)
