/*
 * On a debounced tap, logs a share-preview analytics event tagged "raf_page". It then opens the
 * referral share sheet through the main activity's navigation.
 */
package com.alsaria.zap.referfriend

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.events.ShareableAttributesEvent

class ShareClickListener(
    delayInMillis: Long,
    private val fragment: ReferFriendFragment,
) : DebouncedClickListener(delayInMillis) {

    override fun onDebouncedClick(view: View) {
        fragment.analyticManager.trackEventModel(ShareableAttributesEvent.ShareableAttributesPreview("raf_page"))
        fragment.mainActivity.participatingBrandsNavigation.shareSheetRaf()
    }
}
