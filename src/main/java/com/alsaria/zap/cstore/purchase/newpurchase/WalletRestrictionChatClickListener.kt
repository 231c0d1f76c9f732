/*
 * Debounced click handler that asks the host activity to start a live chat tagged for the
 * wallet-restriction payment case.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.view.View
import com.alsaria.zap.analytics.ZendeskChatTag
import app.navigation.NavigationListener
import app.ui.DebouncedClickListener

internal class WalletRestrictionChatClickListener(interval: Long, private val fragment: PayTabFragment) : DebouncedClickListener(interval) {
    /**
     * requireActivity throws if the fragment is detached, and the cast throws if the activity is
     * not a NavigationListener.
     */
    override fun onDebouncedClick(view: View) {
        (fragment.requireActivity() as NavigationListener).startLiveChat(ZendeskChatTag.APP_PAYMENT_FRAUD_PROFILE_WALLET_RESTRICTION)
    }
}
