/*
 * Debounced click listener that opens the points history screen through the fragment's navigator
 * and then records a history-click event tagged with the current account id.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.events.LoyaltyEvent

class LoyaltyClickListener(
    interval: Long,
    private val fragment: MesraDealsFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        with(fragment) {
            navigator.showMesraPointsHistory()
            analyticManager.trackEventModel(LoyaltyEvent.MesraPointsHistoryClicked(userId = viewModel.currentAccountId))
        }
    }
}
