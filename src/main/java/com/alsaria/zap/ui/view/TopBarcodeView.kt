/*
 * Barcode scanner view whose framing rectangle is a copy of the whole container it receives, so
 * the scan area matches the container's size.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.journeyapps.barcodescanner.BarcodeView

class TopBarcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BarcodeView(context, attrs, defStyleAttr) {
    /**
     * Uses the whole container as the resulting rectangle.
     */
    override fun calculateFramingRect(container: Rect?, surface: Rect?): Rect {
        return Rect(container)
    }
}
