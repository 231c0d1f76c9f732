/*
 * Draws a one-dp strip of one color under each RecyclerView item except the last. getItemOffsets
 * reserves the strip as bottom spacing, and onDraw paints into that space, so both must agree on
 * the positions and the height. Both stop early when there is no adapter or no adapter position.
 */
package com.alsaria.zap.parking.offstreet.setuppage

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.utils.dpToPx

class ColorDividerDecoration(
    private val dividerColor: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Built on the first draw and then reused for every rectangle.
     */
    private val paint by lazy { createDividerPaint() }

    private fun createDividerPaint(): Paint {
        return Paint().apply {
            style = Paint.Style.FILL
            color = dividerColor
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return

        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // With five items, positions 0 to 3 get one dp of bottom space and position 4 gets none.
        outRect.bottom = if (position == adapter.itemCount - 1) {
            0
        } else {
            dpToPx(1)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            // A child with no adapter position is skipped, and the children after it
            // still get a divider.
            if (position == RecyclerView.NO_POSITION) {
                continue
            }

            // Only the last adapter item is skipped, matching its zero bottom offset.
            if (position == adapter.itemCount - 1) continue

            // Spans the child's full width, from its bottom edge down one dp, inside the space set
            // by getItemOffsets.
            c.drawRect(
                child.left.toFloat(),
                child.bottom.toFloat(),
                child.right.toFloat(),
                (child.bottom + dpToPx(1)).toFloat(),
                paint,
            )
        }
    }
}
