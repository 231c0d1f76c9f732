/*
 * On a debounced click, passes the stored redeem state to the fragment's handleRedeemSource with
 * the source label "toolbar".
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener

class DealToolbarClickListener(
    interval: Long,
    private val fragment: MesraDealsFragment2,
    private val redeemState: RedeemButtonState,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        // Only the label differs from the button listener's call.
        fragment.handleRedeemSource(
            redeemState,
            "toolbar",
        )
    }
}
