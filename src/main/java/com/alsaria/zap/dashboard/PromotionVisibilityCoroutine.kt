/*
 * Compares each laid-out carousel child's global visible rectangle with the list's own rectangle.
 * It sends each child whose full width is on screen to the view model through the adapter item at
 * that position.
 */
package com.alsaria.zap.dashboard

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsaria.zap.dashboard.promotion.PromotionAdapter
import com.alsaria.zap.ui.view.ScrollableContentLayout

// Reports every promotion whose card lies fully inside the visible bounds of the list.
public suspend fun DiscoveryBaseFragment.showPromotionVisibility(
    simulatePromotionVisibility: Boolean,
    promotionCard: ScrollableContentLayout,
    adapter: PromotionAdapter,
) {
    if (!simulatePromotionVisibility) return

    // The cast throws if the carousel uses a layout manager other than LinearLayoutManager.
    val layoutManager = promotionCard.recyclerView.layoutManager as LinearLayoutManager
    val firstVisible = layoutManager.findFirstVisibleItemPosition()
    val lastVisible = layoutManager.findLastVisibleItemPosition()

    val parentBounds = Rect()
    val childBounds = Rect()
    promotionCard.recyclerView.getGlobalVisibleRect(parentBounds)

    // When the manager has no children, findViewByPosition gives null for whatever range comes
    // back, so nothing is reported.
    for (position in firstVisible..lastVisible) {
        val view = layoutManager.findViewByPosition(position) ?: continue

        // A zero width would divide by zero below. A child with no on-screen part is skipped.
        if (view.width <= 0 || !view.getGlobalVisibleRect(childBounds)) continue

        // Measures from the side that may be clipped. For example, parent right 1000, child left
        // 700 and width 300 give 300/300 = 1, while child left 800 gives 200/300 ≈ 0.67.
        val visibleRatio = if (childBounds.right >= parentBounds.right) {
            (parentBounds.right - childBounds.left).toFloat() / view.width
        } else {
            (childBounds.right - parentBounds.left).toFloat() / view.width
        }

        // Ratios above 1 are capped, so they also count as complete.
        val completelyVisible = visibleRatio.coerceAtMost(1f) == 1f
        if (completelyVisible) {
            viewModel.onPromotionCompletelyVisible(adapter.getItemAt(position))
        }
    }
}
