/*
 * Stops snapping at either end of the carousel and otherwise uses the standard linear snap.
 */
package ui.carousel

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

internal class CarouselSnapHelper(private val layoutManager: LinearLayoutManager) : LinearSnapHelper() {

    // No snapping while the carousel sits at its first or its last position
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Checks use the constructor's manager, not the argument.
        return if (this.layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            null
        } else if (this.layoutManager.itemCount - 1 == this.layoutManager.findLastCompletelyVisibleItemPosition()) {
            null
        } else {
            // LinearSnapHelper picks the view whose center is nearest the list's center.
            super.findSnapView(layoutManager)
        }
    }
}
