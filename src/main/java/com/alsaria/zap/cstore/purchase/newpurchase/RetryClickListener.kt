/*
 * Debounced click handler that hands every accepted click to the fragment's retry method.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.view.View
import app.ui.DebouncedClickListener

internal class RetryClickListener(interval: Long, private val fragment: PayTabFragment) :
    DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) = fragment.retry()
}
