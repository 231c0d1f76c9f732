/*
 * Opens the fixed referral terms page in a custom tab on a debounced tap. The activity is
 * required, so the fragment must be attached when the tap arrives.
 */
package com.alsaria.zap.referfriend

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.utils.CustomTabsHelper

class TermsLinkClickListener(
    delayInMillis: Long,
    private val fragment: ReferFriendFragment,
) : DebouncedClickListener(delayInMillis) {

    override fun onDebouncedClick(view: View) {
        CustomTabsHelper.openUrl(
            fragment.requireActivity(),
            "https://www.fuelapp.example/promotions/referralterms/",
        )
    }
}
