/*
 * Handles a debounced tap that switches the payment timeline between all transactions and a
 * shortened list, then refreshes the more control.
 */
package com.alsaria.zap.fuel.receipt

import android.view.View
import com.alsaria.zap.analytics.events.PaymentEvent
import app.ui.DebouncedClickListener
import my.setel.client.model.payments.TimelineTransactionDto

class PaymentTimelineToggleListener(interval: Long, private val fragment: FuelReceiptDetailsFragment, private val list: List<TimelineTransactionDto>) :
    DebouncedClickListener(interval) {

    override fun onDebouncedClick(v: View) {
        // The flag is flipped first, so the adapter, the analytics check and updateTransactionMore
        // all read the new state.
        fragment.viewModel.isShowAllTransactions = !fragment.viewModel.isShowAllTransactions
        // The second argument is true when not all transactions are being shown.
        fragment.timelineAdapter.submitNewItems(list, !fragment.viewModel.isShowAllTransactions)
        if (fragment.viewModel.isShowAllTransactions) {
            // Only expanding to the full list is logged; collapsing sends no event.
            fragment.analyticManager.trackEventModel(PaymentEvent.ReceiptAction("view_payment_method_timeline"))
        }
        fragment.updateTransactionMore()
    }
}
