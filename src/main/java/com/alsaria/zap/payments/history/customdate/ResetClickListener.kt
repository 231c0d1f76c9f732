/*
 * Clears both chosen dates through resetDates and leaves the sheet open for a new choice.
 */
package com.alsaria.zap.payments.history.customdate

import android.view.View
import app.ui.DebouncedClickListener

class ResetClickListener(
    delay: Long,
    private val fragment: CustomDateBottomSheetDialogFragment
) : DebouncedClickListener(delay) {
    override fun onDebouncedClick(view: View) {
        fragment.resetDates()
    }
}
