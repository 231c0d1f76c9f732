/*
 * Opens the points history screen through the fragment's navigator on a debounced click. It then
 * logs a points-history click for the account current at the time of the click.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.events.LoyaltyEvent

class LoyaltyAltClickListener(
    interval: Long,
    private val fragment: MesraDealsFragment2,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        fragment.dealsNavigator.showMesraPointsHistory()
        fragment.analyticManager.trackEventModel(LoyaltyEvent.MesraPointsHistoryClicked(fragment.viewModel.currentAccountId))
    }
}
