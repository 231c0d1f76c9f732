/*
 * Gson model for a toggleable, titled set of content cards, each with an order, styling, an image,
 * localized content, a link and a campaign key.
 */
package rewards2

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and Gson keeps these
 * defaults for keys missing from the JSON.
 */
data class RewardsMultiContentCards(
    @SerializedName("enabled")
    val enabled: Boolean? = null,

    @SerializedName("title")
    val title: MultilingualText? = null,

    @SerializedName("cards")
    val cards: List<RewardCard> = emptyList()
) {
    data class RewardCard(
        @SerializedName("enabled")
        val enabled: Boolean? = null,

        @SerializedName("order")
        val order: Int = 0,

        @SerializedName("backgroundColor")
        val backgroundColor: String? = null,

        @SerializedName("imageUrl")
        val imageUrl: String? = null,

        @SerializedName("content")
        val content: MultilingualText? = null,

        @SerializedName("link")
        val link: Link? = null,

        @SerializedName("campaignKey")
        val campaignKey: String? = null
    )

    /**
     * Holds an optional deeplink and an optional localized URL; either, both or neither may be
     * set.
     */
    data class Link(
        @SerializedName("deeplink")
        val deeplink: String? = null,

        @SerializedName("url")
        val url: MultilingualText? = null
    )
}
