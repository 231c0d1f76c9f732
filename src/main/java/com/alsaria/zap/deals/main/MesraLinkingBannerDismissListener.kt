/*
 * Debounced click listener that records the same close event as the close listener, then calls
 * showActivateBanner and sets the fragment's isCardLinked flag to true.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.EventName

class MesraLinkingBannerDismissListener(
    interval: Long,
    private val fragment: MesraDealsFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        with(fragment) {
            analyticManager.trackEvent(EventName.APP_REWARD_MESRA_CARD_LINKING_BANNER_CLOSE)
            showActivateBanner()
            isCardLinked = true
        }
    }
}
