/*
 * General debounced click handler that records the given analytics event and then runs the
 * supplied action. The event is therefore logged before any work the action does.
 */
package com.alsaria.zap.referfriend

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.EventName

class TrackedClickListener(
    delayInMillis: Long,
    private val fragment: ReferFriendFragment,
    private val name: EventName,
    private val function: () -> Unit,
) : DebouncedClickListener(delayInMillis) {

    override fun onDebouncedClick(view: View) {
        fragment.analyticManager.trackEvent(name)
        function()
    }
}
