/*
 * Clickable URL span that passes its URL to an optional listener, or opens it the default URLSpan
 * way when none is set.
 */
package com.alsaria.zap.utils

import android.text.style.URLSpan
import android.view.View

class CustomClickURLSpan(url: String) : URLSpan(url) {

    var listener: UrlClickListener? = null

    interface UrlClickListener {
        fun onUrlClick(url: String)
    }

    override fun onClick(widget: View) {
        listener?.apply {
            onUrlClick(url)
        } ?: super.onClick(widget) // Fallback to the default URLSpan handling.
    }
}
