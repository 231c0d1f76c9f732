/*
 * Opens the link held by the terms content in a custom tab on a debounced tap. The link is read
 * when the tap arrives, not when the listener is built.
 */
package com.alsaria.zap.referfriend

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.model.launchdarkly.TncContent
import com.alsaria.zap.utils.CustomTabsHelper

class TncLinkClickListener(
    delayInMillis: Long,
    private val fragment: ReferFriendFragment,
    private val content: TncContent,
) : DebouncedClickListener(delayInMillis) {

    override fun onDebouncedClick(view: View) {
        CustomTabsHelper.openUrl(
            fragment.requireActivity(),
            content.link!!,
        )
    }
}
