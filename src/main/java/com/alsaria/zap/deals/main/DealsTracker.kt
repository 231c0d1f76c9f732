package com.alsaria.zap.deals.main

import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import javax.inject.Inject

/**
 * Tracks the Mesra tab's dismissed banners: the banner text goes out as the title and the end of
 * its window as the end date; a missing value is left out of the event.
 */
class DealsTracker @Inject constructor(
    private val analyticManager: AnalyticManager,
) {
    fun trackMesraLinkingBannerDismissed(bannerText: String?, bannerEnd: String?) {
        analyticManager.trackEvent(EventName.APP_REWARD_MESRA_CARD_LINKING_BANNER_CLOSE, properties(bannerText, bannerEnd))
    }

    fun trackMesraAnnouncementClosed(bannerText: String?, bannerEnd: Long?) {
        analyticManager.trackEvent(EventName.APP_REWARD_MESRA_ANNOUNCEMENT_CLOSE, properties(bannerText, bannerEnd))
    }

    private fun properties(text: String?, end: Any?): Map<EventParam, Any> = buildMap {
        text?.let { put(EventParam.TITLE, it) }
        end?.let { put(EventParam.END_DATE, it) }
    }
}
