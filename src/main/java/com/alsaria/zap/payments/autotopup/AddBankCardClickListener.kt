/*
 * Opens a fixed web page in a custom tab from the hosting fragment's activity whenever
 * onDebouncedClick fires for the add-card button.
 */
package com.alsaria.zap.payments.autotopup

import android.view.View
import com.alsaria.zap.utils.CustomTabsHelper
import app.ui.DebouncedClickListener

/** Click listener for adding a bank card. */
class AddBankCardClickListener(interval: Long, private val fragment: AutoTopupFragment) :
    DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        // requireActivity throws if the fragment is no longer attached when the click is handled.
        CustomTabsHelper.openUrl(fragment.requireActivity(), "https://www.wallet.example/add-bank-card")
    }
}
