/*
 * Debounced click listener that opens the given barcode in a full-screen bottom sheet dialog and
 * records a barcode-click event for the current account.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.events.LoyaltyEvent
import com.alsaria.zap.barcodefullscreen.MesraBarcodeFullScreenBottomSheetDialogFragment

class MesraBarcodeClickListener(
    interval: Long,
    private val barcode: String,
    private val fragment: MesraDealsFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        with(fragment) {
            // The dialog is shown through the fragment's childFragmentManager, so it is attached
            // to this fragment, and the class name string is used as its fragment tag.
            MesraBarcodeFullScreenBottomSheetDialogFragment.newInstance(barcode).show(
                childFragmentManager,
                "MesraBarcodeFullScreenBottomSheetDialogFragment"
            )
            analyticManager.trackEventModel(LoyaltyEvent.BarcodeClicked(userId = viewModel.currentAccountId))
        }
    }
}
