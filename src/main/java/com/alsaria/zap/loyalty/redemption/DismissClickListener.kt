/*
 * Dismisses the manual points sheet when a click on its close button gets through the
 * DebouncedClickListener base, built with 800L.
 */
package com.alsaria.zap.loyalty.redemption

import android.view.View
import app.ui.DebouncedClickListener

internal class DismissClickListener(private val fragment: ManualInputRedemptionBottomSheetFragment) : DebouncedClickListener(800L) {

    override fun onDebouncedClick(view: View) {
        fragment.dismiss()
    }
}
