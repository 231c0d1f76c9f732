/*
 * Spaces items along a row: the first item's left and the last item's right get horizontalMargin,
 * and every other item gets itemMargin on its right.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.utils.dpToPx

class MarginItemDecoration(
    private val horizontalMargin: Int = dpToPx(20),
    private val itemMargin: Int = dpToPx(8)
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = if (parent.getChildAdapterPosition(view) == 0) horizontalMargin else 0
        // With no adapter the check is false, so the item gets itemMargin.
        val endMargin =
            if (parent.adapter?.itemCount?.let { parent.getChildAdapterPosition(view) == it - 1 } == true) {
                horizontalMargin
            } else itemMargin
        outRect.right = endMargin
    }
}
