/*
 * Adds pixel spacing after the last carousel item, on the right by default or on the left once end
 * spacing is turned off.
 */
package ui.carousel

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.resources.CarouselResources

internal class CarouselItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Read once at construction, so later resource changes are not picked up.
     */
    private var spacing = context.resources.getDimensionPixelSize(CarouselResources.cellSpacing)
    private var endSpacingEnabled = true

    /**
     * Only affects offsets computed after this call; nothing here asks the list to lay out again.
     */
    fun disableEndSpacing() {
        endSpacingEnabled = false
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Without an adapter the rect is left as given, so no spacing is added.
        val itemCount = parent.adapter?.itemCount ?: return
        // For example, with 5 items only the view at index 4 matches itemCount - 1.
        val itemPosition = parent.m0(view)

        // Only the last item gets the extra spacing, on the right or on the left
        if (itemPosition == itemCount - 1) {
            if (endSpacingEnabled) {
                outRect.right = spacing
            } else {
                outRect.left = spacing
            }
        }
    }
}
