/*
 * Click listener for a cart row: once DebouncedClickListener lets a click through, it passes the
 * row's StoreItem to the onEdit callback.
 */
package com.alsaria.zap.cafemesra.checkout

import android.view.View
import app.ui.DebouncedClickListener
import my.setel.client.model.stores.StoreItem

class CartItemClickListener(
    debounceTime: Long,
    private val onEdit: (StoreItem) -> Unit,
    private val storeItem: StoreItem
) : DebouncedClickListener(debounceTime) {

    override fun onDebouncedClick(view: View) {
        onEdit.invoke(storeItem)
    }
}
