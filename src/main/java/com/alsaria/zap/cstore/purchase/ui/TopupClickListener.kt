/*
 * Debounced top-up handler: each onDebouncedClick first logs a top-up menu event with the purchase
 * source, then asks the home navigation listener, reached through the failure fragment's
 * navigator, to open top-up with the store purchase source.
 */
package com.alsaria.zap.cstore.purchase.ui

import android.view.View
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.payments.topup.TopupSource
import app.ui.DebouncedClickListener

class TopupClickListener(
    intervalMillis: Long,
    private val fragment: StorePurchaseFailFragment,
) : DebouncedClickListener(intervalMillis) {

    override fun onDebouncedClick(view: View) {
        fragment.analyticManager.trackEvent(
            EventName.MENU_TOPUP,
            mapOf(EventParam.SOURCE to EventValue.SOURCE_PURCHASE),
        )
        fragment.navigator.homeNavigationListener.showTopup(TopupSource.STORE_PURCHASE)
    }
}
