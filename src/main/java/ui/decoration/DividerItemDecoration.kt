/*
 * Reserves and paints a divider between adjacent RecyclerView items in one orientation.
 * getItemOffsets opens a gap before every item except the first. The gap is the drawable's
 * intrinsic height for vertical lists and its intrinsic width otherwise. onDraw then paints the
 * drawable into those gaps, beneath the items. Both steps use the same intrinsic size, so the
 * dividers line up with the gaps.
 */
package ui.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(
    private val divider: Drawable,
    @RecyclerView.Orientation
    private val orientation: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Reused for every child's decorated bounds, so drawing allocates no Rect per frame.
     */
    private val bounds = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        // Views without an adapter position, such as ones being removed, get no offset set here.
        if (position == RecyclerView.NO_POSITION) return

        val adapter = parent.adapter
        // Falls back to the layout state's count when no adapter is attached.
        val size = adapter?.itemCount ?: state.itemCount

        when {
            position == 0 -> outRect.setEmpty()
            // Example: in a vertical list of 5 items, items 1 to 4 each get a top gap of the
            // drawable's height, which makes 4 gaps for 4 dividers.
            position < size -> when (orientation) {
                RecyclerView.VERTICAL -> outRect.set(0, divider.intrinsicHeight, 0, 0)
                else -> outRect.set(divider.intrinsicWidth, 0, 0, 0)
            }
            else -> outRect.setEmpty()
        }
    }

    private fun drawVerticalDividers(canvas: Canvas, parent: RecyclerView) {
        canvas.save()

        val dividerLeft: Int
        val dividerRight: Int
        // With clipToPadding, the dividers span only the content area and the clip keeps them out
        // of the padding. The save/restore pair undoes that clip.
        if (parent.clipToPadding) {
            dividerLeft = parent.paddingLeft
            dividerRight = parent.width - parent.paddingRight
            canvas.clipRect(
                dividerLeft,
                parent.paddingTop,
                dividerRight,
                parent.height - parent.paddingBottom
            )
        } else {
            dividerLeft = 0
            dividerRight = parent.width
        }

        // Stops one short of the last attached child, because a divider goes below each child
        // except the final one.
        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the divider attached to a child that is moving during an
            // item animation.
            val dividerTop = bounds.bottom + child.translationY.toInt()
            // The divider fills the space just below the child's decorated bounds, which is the next
            // item's top offset.
            val dividerBottom = dividerTop + divider.intrinsicHeight
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }

    private fun drawHorizontalDividers(canvas: Canvas, parent: RecyclerView) {
        canvas.save()

        val dividerTop: Int
        val dividerBottom: Int

        if (parent.clipToPadding) {
            dividerTop = parent.paddingTop
            dividerBottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft,
                dividerTop,
                parent.width - parent.paddingRight,
                dividerBottom
            )
        } else {
            dividerTop = 0
            dividerBottom = parent.height
        }

        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            val dividerLeft = bounds.right + child.translationX.toInt()
            // In horizontal lists the divider starts at the right edge of the decorated bounds, with
            // its intrinsic width.
            val dividerRight = dividerLeft + divider.intrinsicWidth
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }

    /**
     * onDraw paints beneath the item views, so the dividers show only in the gaps reserved by
     * getItemOffsets. Nothing is drawn until a layout manager is set.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) {
            return
        }

        when (orientation) {
            RecyclerView.VERTICAL -> drawVerticalDividers(c, parent)
            else -> drawHorizontalDividers(c, parent)
        }
    }
}
