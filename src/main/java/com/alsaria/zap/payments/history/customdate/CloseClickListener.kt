/*
 * Dismisses the sheet without posting any fragment result, so no result listener is told anything.
 */
package com.alsaria.zap.payments.history.customdate

import android.view.View
import app.ui.DebouncedClickListener

class CloseClickListener(
    delay: Long,
    private val fragment: CustomDateBottomSheetDialogFragment
) : DebouncedClickListener(delay) {
    override fun onDebouncedClick(view: View) {
        fragment.dismiss()
    }
}
