/*
 * Handles a debounced tap on the linking banner's close control. It logs the close event,
 * refreshes the banner, then marks card activation as pending on the fragment.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.EventName

class LinkingBannerCloseListener(
    interval: Long,
    private val fragment: MesraDealsFragment2,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        fragment.analyticManager.trackEvent(EventName.APP_REWARD_MESRA_CARD_LINKING_BANNER_CLOSE)
        fragment.refreshMesraBanner()
        fragment.setActivateCardPending(true)
    }
}
