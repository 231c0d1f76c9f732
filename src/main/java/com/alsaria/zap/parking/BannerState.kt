/*
 * Holds up to two optional banners for a parking screen; each may be null.
 */
package com.alsaria.zap.parking

data class BannerState(
    val summonBannerData: NotificationUiData? = null,
    val monthlyPassInfoBannerData: NotificationUiData? = null
)
