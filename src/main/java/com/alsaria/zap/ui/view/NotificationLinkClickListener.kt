/*
 * Passes the stored link to an optional callback, dropping clicks within the interval (800 ms by
 * default).
 */
package com.alsaria.zap.ui.view

import android.view.View
import app.ui.DebouncedClickListener

internal class NotificationLinkClickListener(
    private val clickListener: ((link: String) -> Unit)?,
    private val link: String?,
    interval: Long = 800
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        // A null callback makes the click do nothing, and a null link is delivered as an empty
        // string.
        clickListener?.invoke(link ?: "")
    }
}
