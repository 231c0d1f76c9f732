/*
 * Debounced click listener for the card-linking banner's activate action: it records the activate
 * event, then starts activation with the reminder-bar source value.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventValue

class MesraLinkingBannerActivateListener(
    interval: Long,
    private val fragment: MesraDealsFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        with(fragment) {
            analyticManager.trackEvent(EventName.APP_REWARD_MESRA_CARD_LINKING_BANNER_ACTIVATE)
            startMesraActivation(EventValue.SOURCE_REMINDER_BAR)
        }
    }
}
