package com.alsaria.zap.fuel.receipt

import android.view.View
import com.alsaria.zap.analytics.events.PaymentEvent
import app.ui.DebouncedClickListener

class PaymentTimelineToggleListener(interval: Long, private val fragment: FuelReceiptDetailsFragment, private val list: List<ReceiptFlowViewItem>) :
    DebouncedClickListener(interval) {

    override fun onDebouncedClick(v: View) {
        // The state is flipped first, so the adapter and the analytics check both read the new
        // value.
        fragment.viewModel.setTimelineCollapsed(!fragment.viewModel.isTimelineCollapsed())
        fragment.timelineAdapter.setItems(list, fragment.viewModel.isTimelineCollapsed())
        if (!fragment.viewModel.isTimelineCollapsed()) {
            // Logged only when the timeline has just been expanded.
            fragment.analyticManager.trackEventModel(PaymentEvent.PaymentMethodViewEvent("view_payment_method_timeline"))
        }
        fragment.refreshMoreDetail()
    }
}
