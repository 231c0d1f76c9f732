package ui.carousel

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p_2

internal class CarouselSnapHelper(private val layoutManager: LinearLayoutManager) : p_2() {

    // No snapping while the carousel sits at its first or its last position
    override fun h(layoutManager: RecyclerView.LayoutManager): View? {
        // Returning null here gives the base helper no view to snap to at the first position.
        return if (this.layoutManager.l2() == 0) {
            null
        } else if (this.layoutManager.itemCount - 1 == this.layoutManager.o2()) {
            null
        } else {
            super.h(layoutManager)
        }
    }
}
