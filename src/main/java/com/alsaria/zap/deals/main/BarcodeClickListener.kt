/*
 * Opens the full-screen barcode bottom sheet for the stored value when the debounced click fires,
 * attached to the fragment's child fragment manager under a fixed tag.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener

class BarcodeClickListener(
    interval: Long,
    private val value: String,
    private val fragment: MesraDealsFragment,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        com.alsaria.zap.barcodefullscreen.MesraBarcodeFullScreenBottomSheetDialogFragment.newInstance(value)
            .show(fragment.childFragmentManager, "MesraBarcodeFullScreenBottomSheetDialogFragment")
    }
}
