/*
 * Debounced click listener that passes the stored redeem-button state to the fragment's redeem
 * handler, with "button" as the click source.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener

class ButtonTrackingListener(
    interval: Long,
    private val fragment: MesraDealsFragment,
    private val historyContext: RedeemButtonState,
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(v: View) {
        fragment.onRedeemButtonClicked(historyContext, "button")
    }
}
