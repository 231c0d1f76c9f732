/*
 * A debounced click opens a barcode bottom sheet for the card number captured at construction,
 * attached untagged to the child fragment manager.
 */
package com.alsaria.zap.loyalty.settings

import android.view.View
import app.ui.DebouncedClickListener

/**
 * A changed card number needs a new listener, since the value is fixed here.
 */
class ShowDialogClickListener(
    interval: Long,
    private val cardNumber: String,
    private val fragment: MesraSettingsFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        MesraBarcodeBottomSheet()
            .withCardNumber(cardNumber)
            .show(fragment.childFragmentManager, null)
    }
}
