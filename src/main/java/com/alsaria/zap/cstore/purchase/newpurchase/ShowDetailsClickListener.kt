/*
 * Debounced click handler that calls the fragment's showDetails method for each click accepted
 * after the interval.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.view.View
import app.ui.DebouncedClickListener

internal class ShowDetailsClickListener(interval: Long, private val fragment: PayTabFragment) :
    DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) = fragment.showDetails()
}
