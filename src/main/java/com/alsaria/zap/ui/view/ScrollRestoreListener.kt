package com.alsaria.zap.ui.view

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.ui.view.ScrollableContentLayout.SavedState

class ScrollRestoreListener(
    private val view: View,
    private val state: SavedState,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Layout passes that leave the recycler at zero size are ignored, and the listener waits
        // for a measured pass.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // Remove the listener once the view has been measured
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // This cast requires that the view passed in is a RecyclerView.
            val recyclerView = view as RecyclerView
            // Nothing is restored when no lifecycle owner is attached to the view tree.
            recyclerView.findViewTreeLifecycleOwner()?.lifecycleScope?.launchWhenResumed {
                // Restore the layout manager state from the view's lifecycle scope
                recyclerView.layoutManager?.onRestoreInstanceState(state.layoutManagerState)
            }
        }
    }
}
