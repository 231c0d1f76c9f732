/*
 * Five notification banner kinds, as plain constants that carry no data.
 */
package com.alsaria.zap.deals.main

enum class NotificationBannerType {
    MESRA_FROZEN,
    MESRA_TEMPORARILY_FROZEN,
    LOYALTY_EXPIRY_POINTS,
    REWARD_INFO_BANNER,
    MAINTENANCE,
}
