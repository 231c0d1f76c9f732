/*
 * Holds the content of one reward card and, optionally, a card count set through the secondary
 * constructor.
 */
package com.alsaria.zap.deals.main

import com.alsaria.zap.model.launchdarkly.MultilingualText

class RewardCardViewState(
    val backgroundColor: String?,
    val imageUrl: String?,
    val content: MultilingualText?,
    val deeplink: String?,
    val campaignKey: String?,
    val url: MultilingualText?,
) {
    /**
     * Stays 0 unless the seven-argument constructor is used; the private setter keeps it fixed
     * after construction.
     */
    var cardsNumber = 0
        private set

    constructor(
        backgroundColor: String?,
        imageUrl: String?,
        content: MultilingualText?,
        deeplink: String?,
        campaignKey: String?,
        url: MultilingualText?,
        cardsNumber: Int,
    ) : this(
        backgroundColor = backgroundColor,
        imageUrl = imageUrl,
        content = content,
        deeplink = deeplink,
        campaignKey = campaignKey,
        url = url,
    ) {
        this.cardsNumber = cardsNumber
    }

    /**
     * cardsNumber is left out of equality, hashing and toString, so two states that differ only in
     * card count compare equal: counts 2 and 5 with the same other fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardCardViewState) return false

        if (backgroundColor != other.backgroundColor) return false
        if (imageUrl != other.imageUrl) return false
        if (content != other.content) return false
        if (deeplink != other.deeplink) return false
        if (campaignKey != other.campaignKey) return false
        return url == other.url
    }

    /**
     * Combines the six compared fields by multiplying by 31 at each step, with null counting as 0,
     * so hashCode agrees with equals.
     */
    override fun hashCode(): Int {
        var result = backgroundColor?.hashCode() ?: 0
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + (campaignKey?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "RewardCardViewState(backgroundColor=$backgroundColor, imageUrl=$imageUrl, content=$content, deeplink=$deeplink, campaignKey=$campaignKey, url=$url)"
}
