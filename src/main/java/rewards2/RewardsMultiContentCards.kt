package rewards2

import com.alsaria.zap.model.launchdarkly.MultilingualText
import u5.c_2

/**
 * enabled is nullable, so an absent flag stays distinguishable from an explicit false.
 */
data class RewardsMultiContentCards(
    @c_2("enabled")
    val enabled: Boolean? = null,

    @c_2("title")
    val title: MultilingualText? = null,

    @c_2("cards")
    val cards: List<RewardCard> = emptyList()
) {
    data class RewardCard(
        @c_2("enabled")
        val enabled: Boolean? = null,

        @c_2("order")
        val order: Int = 0,

        @c_2("backgroundColor")
        val backgroundColor: String? = null,

        @c_2("imageUrl")
        val imageUrl: String? = null,

        @c_2("content")
        val content: MultilingualText? = null,

        @c_2("link")
        val link: Link? = null,

        @c_2("campaignKey")
        val campaignKey: String? = null
    )

    /**
     * A link may give a deeplink, a per-language url, both or neither.
     */
    data class Link(
        @c_2("deeplink")
        val deeplink: String? = null,

        @c_2("url")
        val url: MultilingualText? = null
    )
}
