/*
 * Debounced click handler that behaves the same as RetryClickListener and calls the fragment's
 * retry method.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.view.View
import app.ui.DebouncedClickListener

internal class SecondRetryClickListener(interval: Long, private val fragment: PayTabFragment) :
    DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) = fragment.retry()
}
