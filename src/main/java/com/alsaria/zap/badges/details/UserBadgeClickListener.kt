/*
 * Debounced click handler that passes the user badge captured at construction to the fragment's
 * updateBadge, resending that same instance on each click.
 */
package com.alsaria.zap.badges.details

import android.view.View
import my.setel.client.model.rewards.UserBadgeDto
import app.ui.DebouncedClickListener

class UserBadgeClickListener(
    interval: Long,
    private val fragment: BadgeDetailsFragment,
    private val dto: UserBadgeDto
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        fragment.updateBadge(dto)
    }
}
