package com.alsaria.zap.dashboard

import com.alsaria.zap.R
import app.ui.showSnackbar

/**
 * Show a snackbar with the formatted barcode message.
 */
internal fun DiscoveryFragment.showMessage(
    barcode: String,
    productName: String,
) {
    // barcode fills the first format argument and productName the second.
    val message = getString(R.string.barcode_add_message, barcode, productName)
    requireActivity().showSnackbar(message)
}
