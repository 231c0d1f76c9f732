package com.alsaria.zap.payments.ev

import android.view.View
import app.ui.DebouncedClickListener

/**
 * Sends debounced clicks to onHelpClicked (the carbon emission mini app), the same target as SecondaryClickListener.
 */
internal class PrimaryClickListener(clickInterval: Long, private val fragment: EVReceiptFragment) : DebouncedClickListener(clickInterval) {
    override fun onDebouncedClick(view: View) = fragment.onHelpClicked()
}
