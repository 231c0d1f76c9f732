/*
 * Adds spacing between grid columns and rows, splitting the column spacing across the cells of a
 * row so every column keeps the same width.
 */
package ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import math.roundFloatToInt

class GridSpacingItemDecoration(
    private val context: Context,
    private val spacing: Float,
    private val gridSize: Int,
    private val includeColumnSpacing: Boolean = true,
    private val includeRowSpacing: Boolean = true,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Example: with spacing 24 and gridSize 3, spacingPx is 8. Columns 0, 1 and 2 get
        // left/right insets of 0/16, 8/8 and 16/0, and rows after the first get a top of 24.
        // Spacing not above gridSize falls back to 1 px.
        val spacingPx = if (spacing > gridSize) (spacing / gridSize).roundFloatToInt() else 1
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        val column = position % gridSize

        outRect.top = if (position >= gridSize && includeRowSpacing) {
            spacingPx * gridSize
        } else 0
        outRect.bottom = 0
        outRect.left = if (includeColumnSpacing) (column * spacingPx) else 0
        outRect.right = if (includeColumnSpacing) ((gridSize - column - 1) * spacingPx) else 0
    }
}
