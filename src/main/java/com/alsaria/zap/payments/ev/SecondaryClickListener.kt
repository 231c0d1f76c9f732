package com.alsaria.zap.payments.ev

import android.view.View
import app.ui.DebouncedClickListener

/**
 * Sends debounced clicks to onHelpClicked (the carbon emission mini app), the same target as PrimaryClickListener.
 */
internal class SecondaryClickListener(clickInterval: Long, private val fragment: EVReceiptFragment) : DebouncedClickListener(clickInterval) {
    override fun onDebouncedClick(view: View) = fragment.onHelpClicked()
}
