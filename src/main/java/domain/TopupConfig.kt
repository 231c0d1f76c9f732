package domain

import com.google.gson.annotations.SerializedName
import my.setel.client.model.experience.TopupValue

/**
 * The top-up set-up that the experience service gives for the user: the preset values for each
 * personalisation key, whether they are personalised, and the campaign they run under.
 */
data class TopupConfig(
    @SerializedName("campaignId")
    val campaignId: String? = null,
    @SerializedName("isPersonalised")
    val isPersonalised: Boolean = false,
    @SerializedName("topupValues")
    val topupValues: List<TopupValue>? = null,
)
