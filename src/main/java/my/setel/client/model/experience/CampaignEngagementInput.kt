/*
 * Holds the decision identifier that Gson writes under the JSON key decisionId.
 */
package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName

data class CampaignEngagementInput(
    @SerializedName("decisionId")
    val decisionId: String
)
