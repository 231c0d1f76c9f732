/*
 * Gson model of campaign, experience and variant names, TopupValue entries and an incentive flag.
 */
package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName

data class PersonalisedTopup(
    @SerializedName("campaignName")
    val campaignName: String? = null,
    @SerializedName("experienceName")
    val experienceName: String? = null,
    @SerializedName("variantName")
    val variantName: String? = null,
    @SerializedName("topupValues")
    val topupValues: List<TopupValue>? = null,
    @SerializedName("isIncentivised")
    val isIncentivised: Boolean? = false,
)
