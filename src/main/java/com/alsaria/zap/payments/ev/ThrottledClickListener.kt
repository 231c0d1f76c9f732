package com.alsaria.zap.payments.ev

import android.view.View
import app.ui.DebouncedClickListener

/**
 * Sends clicks filtered by DebouncedClickListener, using clickInterval, to the fragment's
 * openHelpCenter.
 */
internal class ThrottledClickListener(clickInterval: Long, private val fragment: EVReceiptFragment) : DebouncedClickListener(clickInterval) {
    override fun onDebouncedClick(view: View) = fragment.openHelpCenter()
}
