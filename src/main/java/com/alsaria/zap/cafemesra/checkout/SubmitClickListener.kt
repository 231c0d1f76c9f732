/*
 * Debounced submit handler: it records the offer listing click event through the fragment's
 * analytics manager, then asks the fragment to navigate to the offer listing.
 */
package com.alsaria.zap.cafemesra.checkout

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.events.CafeMesraEvent

class SubmitClickListener(debounceTime: Long, private val fragment: CafeMesraCheckoutFragment) : DebouncedClickListener(debounceTime) {

    override fun onDebouncedClick(view: View) {
        fragment.analyticManager.trackEventModel(CafeMesraEvent.OfferListingClick)
        fragment.navigateToOfferListing()
    }
}
