package com.alsaria.zap.deals.main

import my.setel.client.model.loyalty.StatusEnum

/** The Mesra card linking state that MesraDealsViewModel combines for the tab's cards. */
data class LinkingState(
    val isLinkingUnavailable: Boolean,
    val linkingBannerType: MesraLinkingBannerType?,
    val status: StatusEnum?,
)
