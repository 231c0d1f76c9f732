/*
 * Draws section headers over a RecyclerView using one inflated header view, whose text is
 * rewritten before each draw. getItemOffsets lazily inflates, measures and styles that view. It
 * then opens a gap of the header's height above each position the condition marks as a header.
 * onDrawOver paints headers into those gaps and, when sticky, pins the top child's header to the
 * top, pushing it up as the next header nears. onDrawOver reads the lateinit holder, so a layout
 * pass must run before the first draw.
 */
package ui.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R

class StickyHeaderDecoration<T>(
    private val isHeaderCondition: (ItemProvider<T>, Int) -> Boolean,
    private val headerTextGenerator: (T) -> String,
    private val itemProvider: ItemProvider<T>,
    private val isSticky: Boolean,
) : RecyclerView.ItemDecoration() {

    /**
     * Created lazily in getItemOffsets, because inflating needs the parent's context and measuring
     * needs its size.
     */
    private lateinit var headerViewHolder: HeaderViewHolder

    /**
     * Null keeps the layout's own style. Both values are applied only once, when the header is
     * inflated, so they must be set before the first layout pass.
     */
    private var headerTextColor: Int? = null
    private var headerLetterSpacing: Float? = null

    private fun drawHeader(
        c: Canvas,
        header: View,
        offsetY: Float,
        child: View,
        headerText: String,
    ) {
        headerViewHolder.textView.text = headerText
        c.save()
        // The header is laid out at 0,0, so this translation alone places it. Copying the child's
        // alpha makes the header fade along with its item.
        c.translate(child.left.toFloat(), offsetY)
        header.alpha = child.alpha
        header.draw(c)
        c.restore()
    }

    private fun layoutHeader(view: View, parent: RecyclerView) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            parent.measuredWidth,
            View.MeasureSpec.EXACTLY,
        )
        // Width is forced to the parent's measured width and height is left free.
        // getChildMeasureSpec then removes the parent's padding and applies the header's own
        // layout params.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            parent.height,
            View.MeasureSpec.UNSPECIFIED,
        )

        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            view.layoutParams.width,
        )

        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            view.layoutParams.height,
        )

        view.measure(childWidthSpec, childHeightSpec)

        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun applyHeaderStyle() {
        headerTextColor?.let { headerViewHolder.textView.setTextColor(it) }
        headerLetterSpacing?.let { headerViewHolder.textView.letterSpacing = it }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        if (!::headerViewHolder.isInitialized) {
            val inflater = LayoutInflater.from(parent.context)
            headerViewHolder = HeaderViewHolder(
                inflater.inflate(
                    R.layout.sticky_header_decoration,
                    parent,
                    false,
                ),
            )
            layoutHeader(headerViewHolder.view, parent)
            applyHeaderStyle()
        }
        var topChildAdapterPosition = parent.getChildAdapterPosition(view)
        // A view without an adapter position, such as one being removed, uses its old position to
        // decide whether it keeps the header gap.
        if (topChildAdapterPosition == -1) {
            val holderPosition = parent.getChildViewHolder(view).oldPosition
            if (holderPosition != -1) {
                if (isHeaderCondition(itemProvider, holderPosition)) {
                    outRect.top = headerViewHolder.view.measuredHeight
                }
            }
            return
        }

        if (isHeaderCondition(itemProvider, topChildAdapterPosition)) {
            outRect.top = headerViewHolder.view.measuredHeight
        }
    }

    fun setHeaderTextColor(@ColorInt color: Int?) {
        this.headerTextColor = color
    }

    fun setHeaderLetterSpacing(letterSpacing: Float?) {
        this.headerLetterSpacing = letterSpacing
    }


    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        if (parent.isComputingLayout) return
        val childCount = parent.childCount

        // Tracks the smallest positive header Y in view. Int.MAX_VALUE means none was found.
        var childInContact = Int.MAX_VALUE

        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val adapterPosition = parent.getChildAdapterPosition(child)

            val positionInContact = isHeaderCondition(itemProvider, adapterPosition)
            val item = itemProvider.getItemOrNull(adapterPosition)
            val headerText = if (item == null) "" else headerTextGenerator(item)

            // The Y at which this item's header sits, inside the gap reserved by getItemOffsets.
            val maxHeaderY = (child.top - headerViewHolder.view.height)

            // In sticky mode, a header whose slot is at or above the top is not drawn here. That
            // place is covered by the pinned header drawn below.
            if (positionInContact && isSticky && maxHeaderY > 0) {
                if (childInContact > maxHeaderY)
                    childInContact = maxHeaderY
                drawHeader(c, headerViewHolder.view, maxHeaderY.toFloat(), child, headerText)
            } else if (positionInContact && !isSticky) {
                drawHeader(c, headerViewHolder.view, maxHeaderY.toFloat(), child, headerText)
            }
        }

        val topChild = parent.getChildAt(0)
        val topChildPosition: Int = parent.getChildAdapterPosition(topChild)
        val topChildItem = itemProvider.getItemOrNull(topChildPosition) ?: return

        if (isSticky) {
            val headerText = headerTextGenerator(topChildItem)
            // Example: with a header height of 40 and the next header slot at 30, y is 30 - 40 =
            // -10. The pinned header is then drawn 10 px above the top and looks pushed out. With
            // no slot in view, it stays at 0.
            val y =
                if (childInContact - headerViewHolder.view.height < 0) {
                    childInContact - headerViewHolder.view.height
                } else 0

            drawHeader(c, headerViewHolder.view, y.toFloat(), topChild, headerText)
        }
    }


    class HeaderViewHolder(val view: View) {
        /**
         * The !! makes a layout without a header_name TextView fail as soon as the holder is
         * created.
         */
        val textView = view.findViewById<TextView>(R.id.header_name)!!
    }
}
