/*
 * Debounced handler for the card-linking banner's link button: it logs the link-now analytics
 * event, then asks the fragment to switch to a physical card.
 */
package com.alsaria.zap.deals.main

import android.view.View
import com.alsaria.zap.analytics.EventName
import app.ui.DebouncedClickListener

class LinkingBannerLinkListener(
    delay: Long,
    private val fragment: MesraDealsFragment,
) : DebouncedClickListener(delay) {
    override fun onDebouncedClick(view: View) {
        fragment.analyticManager.trackEvent(
            EventName.APP_REWARD_MESRA_CARD_LINKING_BANNER_LINK_NOW
        )
        fragment.onSwitchPhysicalCard()
    }
}
