/*
 * Turns a debounced tap on a waiting area's image into the adapter's preview callback, passing
 * that area and the holder's left image view.
 */
package com.alsaria.zap.shopincar.checkout

import android.view.View
import app.ui.DebouncedClickListener
import my.setel.client.model.stores.WaitingArea

class ImageClickListener(
    interval: Long,
    private val adapter: WaitingAreaAdapter,
    private val area: WaitingArea,
    private val holder: WaitingAreaViewHolder,
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(v: View) {
        adapter.onPreviewWaitingArea.invoke(area, holder.binding.leftImage)
    }
}
