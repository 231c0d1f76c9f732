/*
 * Passes the first and last visible positions and the RecyclerView unchanged to the fragment's
 * updateScrollStates.
 */
package com.alsaria.zap.deals.main

import androidx.recyclerview.widget.RecyclerView

internal class ScrollStatesReference(
    private val fragment: MesraDealsFragment2,
) : (Int, Int, RecyclerView) -> Unit {
    override fun invoke(firstVisible: Int, lastVisible: Int, recyclerView: RecyclerView) {
        fragment.updateScrollStates(firstVisible, lastVisible, recyclerView)
    }
}
