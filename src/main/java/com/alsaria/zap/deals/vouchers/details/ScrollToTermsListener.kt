/*
 * Acts as a one-shot layout listener: after the observed view's first layout change, it scrolls
 * the fragment's scroll view to its end, but only if the terms list is showing.
 */
package com.alsaria.zap.deals.vouchers.details

import android.view.View
import androidx.core.view.isVisible

class ScrollToTermsListener(private val fragment: VoucherDetailsFragment) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing itself first limits the work to one layout pass; otherwise every later layout
        // would scroll the page down again.
        view.removeOnLayoutChangeListener(this)

        val recycler = fragment.binding.recyclerTerms
        if (recycler.isVisible) {
            // fullScroll with FOCUS_DOWN jumps the scroll view to its bottom, where the terms list
            // sits.
            fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }
}
