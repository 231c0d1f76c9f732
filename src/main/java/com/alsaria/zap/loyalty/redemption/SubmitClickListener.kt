/*
 * Sends the current input text to submitInput, which validates it, when the continue button is
 * clicked, directly or by the keyboard done action.
 */
package com.alsaria.zap.loyalty.redemption

import android.view.View
import app.ui.DebouncedClickListener

internal class SubmitClickListener(private val fragment: ManualInputRedemptionBottomSheetFragment) : DebouncedClickListener(800L) {

    override fun onDebouncedClick(view: View) {
        fragment.submitInput(fragment.getInputText())
    }
}
