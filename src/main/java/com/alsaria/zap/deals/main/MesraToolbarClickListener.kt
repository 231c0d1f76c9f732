/*
 * Debounced click listener that passes the redeem button state captured at construction to the
 * fragment's redeem handler, tagged with the toolbar source string.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener

class MesraToolbarClickListener(
    interval: Long,
    private val fragment: MesraDealsFragment,
    private val redeemButtonState: RedeemButtonState
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        with(fragment) {
            onRedeemButtonClicked(redeemButtonState, "toolbar")
        }
    }
}
