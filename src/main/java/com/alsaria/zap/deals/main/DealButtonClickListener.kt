/*
 * On a debounced click, passes the stored redeem state to the fragment's handleRedeemSource with
 * the source label "button".
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener

class DealButtonClickListener(
    interval: Long,
    private val fragment: MesraDealsFragment2,
    private val redeemState: RedeemButtonState,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        // The same state with the label "toolbar" is sent by the toolbar listener.
        fragment.handleRedeemSource(
            redeemState,
            "button",
        )
    }
}
