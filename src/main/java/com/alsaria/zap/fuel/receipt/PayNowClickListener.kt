package com.alsaria.zap.fuel.receipt

import android.view.View
import com.alsaria.zap.analytics.events.PaymentEvent
import app.ui.DebouncedClickListener

/**
 * Debounced Pay Now tap: requests a checkout redirect for the current order, then logs the dunning
 * action.
 */
class PayNowClickListener(interval: Long, private val fragment: FuelReceiptDetailsFragment) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(v: View) {
        fragment.viewModel.requestCheckoutRedirect(fragment.orderId)
        // The source is the mini app for deeplink entries and payment history otherwise; the label
        // click_paynow tells this apart from the banner.
        fragment.analyticManager.trackEventModel(
            PaymentEvent.ReceiptDunningAction(
                if (fragment.isFromDeeplink) PaymentEvent.DunningSource.MINI_APP else PaymentEvent.DunningSource.PAYMENT_HISTORY,
                "click_paynow"
            )
        )
    }
}
