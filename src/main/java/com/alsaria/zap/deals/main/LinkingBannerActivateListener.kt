/*
 * Handles a debounced tap on the linking banner's activate control. It logs the activate event
 * first, then asks the fragment to start activation, with the reminder bar given as the source.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventValue

class LinkingBannerActivateListener(
    interval: Long,
    private val fragment: MesraDealsFragment2,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        fragment.analyticManager.trackEvent(EventName.APP_REWARD_MESRA_CARD_LINKING_BANNER_ACTIVATE)
        fragment.onActivationRequested(EventValue.SOURCE_REMINDER_BAR)
    }
}
