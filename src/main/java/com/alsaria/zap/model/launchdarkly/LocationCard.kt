/*
 * Pairs an optional card type with its tiered banners.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class LocationCard(
    @SerializedName("cardType")
    val cardType: CardType? = null,
    @SerializedName("banners")
    val banners: List<Banner> = emptyList()
) {
    /**
     * Description of the first DEFAULT-tier banner; null if no banner matches or its description
     * is null.
     */
    val defaultBanner: MultilingualText?
        get() = banners.firstOrNull { it.tier == Tier.DEFAULT }?.description
}
