/*
 * Turns a debounced tap on a waiting-area row into a selection on the adapter, using the holder's
 * binding position at the time of the click.
 */
package com.alsaria.zap.shopincar.checkout

import android.view.View
import app.ui.DebouncedClickListener
import my.setel.client.model.stores.WaitingArea

class ItemClickListener(
    interval: Long,
    private val adapter: WaitingAreaAdapter,
    private val holder: WaitingAreaViewHolder,
    private val area: WaitingArea,
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(v: View) {
        adapter.selectWaitingArea(holder.bindingAdapterPosition, area)
    }
}
