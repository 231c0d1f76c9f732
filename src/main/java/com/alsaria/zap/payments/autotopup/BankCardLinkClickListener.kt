/*
 * Opens the same fixed add-card web page as AddBankCardClickListener in a custom tab when a
 * debounced click fires.
 */
package com.alsaria.zap.payments.autotopup

import android.view.View
import com.alsaria.zap.utils.CustomTabsHelper
import app.ui.DebouncedClickListener

class BankCardLinkClickListener(
    interval: Long,
    private val fragment: AutoTopupFragment
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        // Throws if the fragment is detached when the click is handled.
        CustomTabsHelper.openUrl(fragment.requireActivity(), "https://www.wallet.example/add-bank-card")
    }
}
