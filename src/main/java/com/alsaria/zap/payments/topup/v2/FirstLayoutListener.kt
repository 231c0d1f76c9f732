/*
 * Waits for the observed view's first layout that has a nonzero size. It then unregisters itself
 * and tells the top-up view model that the layout is ready.
 */
package com.alsaria.zap.payments.topup.v2

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class FirstLayoutListener(
    private val view: View,
    private val fragment: TopupV2Fragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
    public override fun onGlobalLayout() {
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            val viewTreeObserver = view.getViewTreeObserver()
            // The listener removes itself here so that later layout passes do not report readiness
            // again.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            // The observed view is expected to be a RecyclerView
            view as RecyclerView
            TopupV2Fragment.getTopupViewModelOf(fragment).onLayoutReady(true)
        }
    }
}
