/*
 * Starts or stops the ticker in each bound row between two adapter positions, inclusive. The
 * choice depends on whether the fragment judges that row's static data container, or else its root
 * view, visible.
 */
package com.alsaria.zap.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.ui.view.TickerView

internal fun refreshTickers(
    visibleFromPosition: Int,
    visibleToPosition: Int,
    recyclerView: RecyclerView,
    fragment: DiscoveryBaseFragment,
) {
    // A range such as 2..4 checks three positions. If the start position is greater than the end,
    // the range is empty and no ticker changes.
    for (position in visibleFromPosition..visibleToPosition) {
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(position) ?: continue
        // Items without a dedicated container are checked by their root view
        val stationFragment = viewHolder.itemView.findViewById<View>(R.id.staticDataContainer) ?: viewHolder.itemView
        // Rows with no bound holder, or with no stationTickerView, are skipped.
        val tickerView = viewHolder.itemView.findViewById<TickerView>(R.id.stationTickerView) ?: continue
        if (fragment.isViewVisible(stationFragment)) {
            tickerView.startTicker()
        } else {
            tickerView.stopTicker()
        }
    }
}
