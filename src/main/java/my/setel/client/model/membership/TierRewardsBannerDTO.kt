/*
 * Holds the title, icon and instruction text for a tier rewards banner.
 */
package my.setel.client.model.membership

import com.google.gson.annotations.SerializedName

data class TierRewardsBannerDTO(
    @SerializedName("tierTitle")
    val title: String = "",
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("instruction")
    val instruction: String = "",
) {
    /**
     * Checks only the title; icon and instruction are ignored.
     */
    fun isValid(): Boolean = title.isNotBlank()
}
