/*
 * Invokes the banner's onMoreListener, looked up on every click, with the clicked title-row view.
 */
package com.alsaria.zap.ui.view

import android.view.View
import app.ui.DebouncedClickListener

class MoreTitleClickListener(
    intervalMillis: Long,
    private val banner: MarketingBanner,
) : DebouncedClickListener(intervalMillis) {
    override fun onDebouncedClick(view: View) {
        banner.onMoreListener?.invoke(view)
    }
}
