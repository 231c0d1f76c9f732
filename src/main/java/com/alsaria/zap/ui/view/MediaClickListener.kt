/*
 * Forwards a debounced click to the optional listener, passing the banner's media image view
 * instead of the clicked view.
 */
package com.alsaria.zap.ui.view

import android.view.View
import app.ui.DebouncedClickListener

class MediaClickListener(
    intervalMillis: Long,
    private val listener: View.OnClickListener?,
    private val banner: MarketingBanner,
) : DebouncedClickListener(intervalMillis) {
    override fun onDebouncedClick(view: View) {
        listener?.onClick(banner.binding.imageMedia)
    }
}
