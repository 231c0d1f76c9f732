/*
 * Defines a fixed set of singleton campaign sources. Several sources share the same page and page
 * type, so those values alone cannot tell them apart. Because the class is sealed, a when over
 * CampaignSource can cover every case without an else branch.
 */
package com.alsaria.zap.model.experience

/**
 * Campaign source, each with the page name and page type it belongs to.
 */
sealed class CampaignSource(
    val page: String,
    val pageType: PageType
) {
    /**
     * TOPUP and FUELLING are the only sources off the Home page, and both are typed OTHER.
     */
    data object TOPUP : CampaignSource(page = "Topup", pageType = PageType.OTHER)

    data object SHOP_HOMEPAGE : CampaignSource(page = "Home", pageType = PageType.HOMEPAGE)

    data object OFFER : CampaignSource(page = "Home", pageType = PageType.HOMEPAGE)

    data object MINI_APP_TILES : CampaignSource(page = "Home", pageType = PageType.HOMEPAGE)

    data object CONTENT_FEED_ONBOARDING : CampaignSource(page = "Home", pageType = PageType.HOMEPAGE)

    data object MULTI_NBA : CampaignSource(page = "Home", pageType = PageType.HOMEPAGE)

    data object VIDEO_ONBOARDING : CampaignSource(page = "Home", pageType = PageType.HOMEPAGE)

    data object FUELLING : CampaignSource(page = "Fuel", pageType = PageType.OTHER)

    data object CONTENT_FEED_ANNOUNCEMENT : CampaignSource(page = "Home", pageType = PageType.HOMEPAGE)

    data object SHOP_IN_CAR : CampaignSource(page = "Home", pageType = PageType.HOMEPAGE)
}
