package com.alsaria.zap.deals.main

import app.model.Account
import gd.m_2

internal class LinkingBannerPairer {
    /**
     * Passes all three arguments unchanged to m_2 and returns whatever it returns.
     */
    suspend operator fun invoke(linkingBannerType: MesraLinkingBannerType, pair: Pair<Account?, NotificationBannerType?>, t: RedeemButtonState) =
        m_2(linkingBannerType, pair, t)
}
