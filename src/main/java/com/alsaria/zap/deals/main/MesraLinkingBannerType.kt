/*
 * Two banner kinds, stored as a nullable value in RedeemButtonState.mesraLinkingBannerType.
 */
package com.alsaria.zap.deals.main

enum class MesraLinkingBannerType {
    LINK_CARD,
    ACTIVATE_CARD,
}
