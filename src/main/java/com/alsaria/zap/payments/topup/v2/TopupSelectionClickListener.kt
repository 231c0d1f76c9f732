/*
 * Debounced click handler that passes its fixed text to the fragment's DuitNow account copy
 * handling.
 */
package com.alsaria.zap.payments.topup.v2

import android.view.View
import app.ui.DebouncedClickListener

internal class TopupSelectionClickListener(
    interval: Long,
    private val fragment: TopupV2Fragment,
    private val text: String,
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(v: View) {
        fragment.onDuitNowAccountCopy(text)
    }
}
