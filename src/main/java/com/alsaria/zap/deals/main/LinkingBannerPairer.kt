package com.alsaria.zap.deals.main

import app.model.Account

internal class LinkingBannerPairer {
    /**
     * Passes all three arguments unchanged into a Triple and returns it.
     */
    suspend operator fun invoke(linkingBannerType: MesraLinkingBannerType, pair: Pair<Account?, NotificationBannerType?>, t: RedeemButtonState) =
        Triple(linkingBannerType, pair, t)
}
