/*
 * Forwards the old and new vertical scroll offsets and the recycler view to the fragment's
 * saveScrollState.
 */
package com.alsaria.zap.deals.main

import androidx.recyclerview.widget.RecyclerView

class ScrollStateHandler(
    private val fragment: MesraDealsFragment
) : (Int, Int, RecyclerView) -> Unit {
    override fun invoke(oldScrollY: Int, newScrollY: Int, recycler: RecyclerView) {
        with(fragment) {
            saveScrollState(oldScrollY, newScrollY, recycler)
        }
    }
}
