/*
 * Debounced click handler that opens a badge content action's link through the fragment's main
 * activity.
 */
package com.alsaria.zap.badges.details

import android.view.View
import my.setel.client.model.rewards.BadgeContentAction
import app.ui.DebouncedClickListener

class OpenLinkClickListener(
    interval: Long,
    private val action: BadgeContentAction,
    private val fragment: BadgeDetailsFragment
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        // A null link makes the click a no-op; otherwise the link goes to
        // showDeeplinkPageOrWebView.
        action.link?.run {
            fragment.mainActivity.showDeeplinkPageOrWebView(this)
        }
    }
}
