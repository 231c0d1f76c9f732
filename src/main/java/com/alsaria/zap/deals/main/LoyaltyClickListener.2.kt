package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.events.LoyaltyEvent

/**
 * Opens points history before tracking the click with the current points balance.
 */
class LoyaltyClickListener(
    interval: Long,
    private val fragment: MesraDealsFragment2,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        fragment.dealsNavigator.router().openPointsHistory()
        fragment.analyticManager.trackEventModel(LoyaltyEvent.MesraPointsHistoryClicked(fragment.viewModel.pointsBalance()))
    }
}
