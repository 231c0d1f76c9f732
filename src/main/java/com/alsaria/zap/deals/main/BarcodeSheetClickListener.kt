/*
 * Opens a full-screen barcode bottom sheet when the view is clicked, then records a barcode click
 * against the current account. The interval is handed to DebouncedClickListener, which calls
 * onDebouncedClick.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.events.LoyaltyEvent
import com.alsaria.zap.barcodefullscreen.MesraBarcodeFullScreenBottomSheetDialogFragment

class BarcodeSheetClickListener(
    interval: Long,
    private val barcode: String,
    private val fragment: MesraDealsFragment2,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        // The sheet is attached to the fragment's child fragment manager under a fixed tag, so it
        // is tied to the fragment's lifecycle.
        MesraBarcodeFullScreenBottomSheetDialogFragment.newInstance(barcode)
            .show(fragment.childFragmentManager, "MesraBarcodeFullScreenBottomSheetDialogFragment")
        // The account id is read from the view model at click time, not when the listener is
        // built.
        fragment.analyticManager.trackEventModel(LoyaltyEvent.BarcodeClicked(fragment.viewModel.currentAccountId))
    }
}
