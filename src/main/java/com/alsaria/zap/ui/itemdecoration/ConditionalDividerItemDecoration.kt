package com.alsaria.zap.ui.itemdecoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import ui.decoration.ItemProvider
import kotlin.math.roundToInt

/**
 * RecyclerView item decoration that conditionally draws a horizontal divider below selected items
 * based on provided condition function.
 *
 * @param orientation The orientation of the divider, either [RecyclerView.VERTICAL] or [RecyclerView.HORIZONTAL].
 * @param isDividerCondition A function that determines whether to show a divider for a given item.
 * @param itemProvider Provider for the data items [T] so [isDividerCondition] can get information for determining condition.
 */
class ConditionalDividerItemDecoration<T : Any>(
    orientation: Int,
    private val isDividerCondition: (provider: ItemProvider<T>, position: Int) -> Boolean,
    private val itemProvider: ItemProvider<T>,
) : RecyclerView.ItemDecoration() {
    private val bounds = Rect()
    private var drawable: Drawable? = null
    private var orientation = 0

    companion object {}

    init {
        setOrientation(orientation)
    }

    /**
     * Sets the [Drawable] to use for the divider.
     *
     * @param drawable The drawable to use for the divider.
     */
    fun setDrawable(drawable: Drawable) {
        this.drawable = drawable
    }

    /**
     * Sets the orientation of the divider item decoration.
     *
     * @param orientation The orientation of the divider.
     */
    fun setOrientation(orientation: Int) {
        // Only HORIZONTAL and VERTICAL are accepted; any other value throws, so the constructor
        // also rejects it through init.
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw IllegalArgumentException(
                "Invalid orientation. It should be either HORIZONTAL or VERTICAL",
            )
        }
        this.orientation = orientation
    }

    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Without a layout manager or a drawable there is nothing to measure or paint, so nothing
        // is drawn; the third check also skips drawing when it returns true.
        if (parent.layoutManager == null || drawable == null || parent.isAnimating) {
            return
        }
        // A VERTICAL list stacks items top to bottom, so its dividers are horizontal lines, and a
        // HORIZONTAL list gets vertical lines.
        if (orientation == RecyclerView.VERTICAL) {
            drawHorizontal(c, parent)
        } else {
            drawVertical(c, parent)
        }
    }

    /**
     * Draws a vertical divider along the right side of each child of the RecyclerView.
     */
    private fun drawVertical(
        canvas: Canvas,
        parent: RecyclerView,
    ) {
        canvas.save()
        val top: Int
        val bottom: Int
        // Clips drawing to the area inside the parent's padding.
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft,
                top,
                parent.width - parent.paddingRight,
                bottom,
            )
        } else {
            top = 0
            bottom = parent.height
        }
        val childCount = parent.childCount
        // Unlike drawHorizontal, every child gets a divider here and isDividerCondition is not
        // consulted.
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val layoutManager = parent.layoutManager!!
            // Fills bounds with the child's decorated bounds, and the shared Rect is reused for
            // every child so no allocation happens per frame.
            layoutManager.getDecoratedBoundsWithMargins(child, bounds)
            // Adds the child's translation so the divider follows items that are being animated
            // sideways.
            val right = bounds.right + child.translationX.roundToInt()
            // The divider hugs the inside of the right edge: with right 300 and intrinsic width 2
            // it spans 298 to 300.
            val left = right - drawable!!.intrinsicWidth
            drawable!!.setBounds(left, top, right, bottom)
            drawable!!.draw(canvas)
        }
        // Restore undoes the clip set above so later decorations draw unclipped.
        canvas.restore()
    }

    /**
     * Draws a horizontal divider along the bottom of each child that meets [isDividerCondition].
     */
    private fun drawHorizontal(
        canvas: Canvas,
        parent: RecyclerView,
    ) {
        canvas.save()
        val left: Int
        val right: Int
        // Clips drawing to the area inside the parent's padding.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom,
            )
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            // This position is passed straight to isDividerCondition, so the condition must handle
            // whatever value comes back for a child being removed.
            val adapterPosition = parent.getChildAdapterPosition(child)
            val shouldDrawDivider =
                isDividerCondition(
                    itemProvider,
                    adapterPosition,
                )
            if (shouldDrawDivider) {
                val bottom = child.bottom
                // The line sits inside the bottom of the child: with bottom 400 and intrinsic
                // height 1 it covers 399 to 400.
                val top = bottom - drawable!!.intrinsicHeight
                drawable!!.setBounds(left, top, right, bottom)
                // Alpha follows the child so the divider fades with it; for example child alpha
                // 0.5 gives 127.
                drawable!!.alpha = (child.alpha * 255).toInt()
                drawable!!.draw(canvas)
            }
        }
        canvas.restore()
    }
}
