/*
 * Debounced click listener for the card-linking banner's link-now action: it records the link-now
 * event, then hands off to the fragment's onSwitchPhysicalCard.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.EventName

class MesraLinkingBannerLinkListener(
    interval: Long,
    private val fragment: MesraDealsFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        with(fragment) {
            analyticManager.trackEvent(EventName.APP_REWARD_MESRA_CARD_LINKING_BANNER_LINK_NOW)
            onSwitchPhysicalCard()
        }
    }
}
