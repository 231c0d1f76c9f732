/*
 * Handles a loaded barcode bitmap: it always shows the image, then either enables it or dims it.
 * Enabling sets full opacity, tells the fragment's view model the barcode was displayed, and
 * attaches the tap-to-expand listener with interval 800. Dimming sets alpha to 0.2.
 */
package com.alsaria.zap.deals.main

import android.graphics.Bitmap
import android.widget.ImageView

class BarcodeLoadCallback(
    private val barcode: ImageView,
    private val viewModel: ContactSelectState,
    private val fragment: MesraDealsFragment,
    private val value: String,
) : (Bitmap) -> Unit {
    override fun invoke(it: Bitmap) {
        barcode.setImageBitmap(it)

        if (viewModel.isBarcodeEnabled()) {
            barcode.alpha = 1f

            fragment.viewModel.onBarcodeDisplayed()

            barcode.setOnClickListener(BarcodeClickListener(800, value, fragment))
        } else {
            barcode.alpha = 0.2f
            // Passing null removes a listener that an earlier enabled load may have put on this
            // same view.
            barcode.setOnClickListener(null)
        }
    }
}
