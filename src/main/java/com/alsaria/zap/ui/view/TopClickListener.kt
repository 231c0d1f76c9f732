/*
 * Works like BottomClickListener, as a separate type that ActionBarItemView attaches to its top
 * clickable view.
 */
package com.alsaria.zap.ui.view

import android.view.View
import app.ui.DebouncedClickListener

class TopClickListener(debounceTime: Long, private val clickListener: ((View) -> Unit)?) : DebouncedClickListener(debounceTime) {
    override fun onDebouncedClick(view: View) {
        clickListener?.invoke(view)
    }
}
