/*
 * Handles a debounced dismissal of the linking banner. It logs the same close event as the close
 * listener, but then calls onLinkBannerRequested and marks card linking as pending.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.EventName

class LinkingBannerDismissListener(
    interval: Long,
    private val fragment: MesraDealsFragment2,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        fragment.analyticManager.trackEvent(EventName.APP_REWARD_MESRA_CARD_LINKING_BANNER_CLOSE)
        fragment.onLinkBannerRequested()
        fragment.setLinkCardPending(true)
    }
}
