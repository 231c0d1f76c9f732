/*
 * Handles a debounced tap on the dunning banner by asking the view model for a checkout redirect
 * for the current order, then logging the action.
 */
package com.alsaria.zap.fuel.receipt

import android.view.View
import com.alsaria.zap.analytics.events.PaymentEvent
import app.ui.DebouncedClickListener

class DunningBannerClickListener(interval: Long, private val fragment: FuelReceiptDetailsFragment) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(v: View) {
        fragment.viewModel.requestCheckoutRedirect(fragment.orderId)
        // The analytics source is the mini app when the screen was reached from a deeplink and
        // payment history otherwise, with the label click_banner.
        fragment.analyticManager.trackEventModel(
            PaymentEvent.ReceiptDunningAction(
                if (fragment.isFromDeeplink) PaymentEvent.DunningSource.MINI_APP else PaymentEvent.DunningSource.PAYMENT_HISTORY,
                "click_banner"
            )
        )
    }
}
