/*
 * Debounced click listener for closing the card-linking banner: it records the close event, calls
 * showMesraBanner, then sets the fragment's isCardActivated flag to true.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.EventName

class MesraLinkingBannerCloseListener(
    interval: Long,
    private val fragment: MesraDealsFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        with(fragment) {
            analyticManager.trackEvent(EventName.APP_REWARD_MESRA_CARD_LINKING_BANNER_CLOSE)
            showMesraBanner()
            isCardActivated = true
        }
    }
}
