/*
 * Adds bottom spacing between RecyclerView rows: 12dp under the last row, and under city or
 * monthly-pass city rows that are followed by a row of the same type, zero elsewhere.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPx

class BottomSpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // Detached or pending views have no adapter position, so no offset is set for them.
        if (position == RecyclerView.NO_POSITION) return

        val viewType = adapter.getItemViewType(position)
        val lastPosition = adapter.itemCount - 1
        // Because isLast is checked first, position + 1 is only queried when a next item exists.
        val isLast = position == lastPosition
        // 12dp below the last item, and below city items unless the next item has another type
        val shouldAddSpacing = (
            viewType == R.layout.parking_on_street_city_list_item ||
                viewType == R.layout.parking_on_street_monthly_pass_city_item
            ) &&
            (isLast || viewType == adapter.getItemViewType(position + 1))

        outRect.bottom = if (shouldAddSpacing || isLast) 12.dpToPx() else 0
    }
}
