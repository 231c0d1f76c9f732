package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

/**
 * Adjust Tracking
 */
data class AdjustParamsDto(
        @SerializedName("adjustAdId")
        val adjustAdId: String? = null,
        @SerializedName("adjustCampaign")
        val adjustCampaign: String? = null,
        @SerializedName("adjustNetwork")
        val adjustNetwork: String? = null,
        @SerializedName("adjustTrackerToken")
        val adjustTrackerToken: String? = null,
        @SerializedName("adjustTrackerName")
        val adjustTrackerName: String? = null
)
