/*
 * Handles a debounced tap on the banner's link-now control. It logs the link-now event, then asks
 * the fragment to switch to a physical card.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.EventName

class LinkingBannerLinkNowListener(
    interval: Long,
    private val fragment: MesraDealsFragment2,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        fragment.analyticManager.trackEvent(EventName.APP_REWARD_MESRA_CARD_LINKING_BANNER_LINK_NOW)
        fragment.onSwitchPhysicalRequested()
    }
}
