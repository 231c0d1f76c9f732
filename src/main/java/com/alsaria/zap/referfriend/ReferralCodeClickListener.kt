/*
 * On a debounced tap, passes the referral code from the presentation model given at construction
 * to the fragment's copy action.
 */
package com.alsaria.zap.referfriend

import android.view.View
import app.sharing.RafPresentationModel
import app.ui.DebouncedClickListener

class ReferralCodeClickListener(
    delayInMillis: Long,
    private val fragment: ReferFriendFragment,
    private val model: RafPresentationModel,
) : DebouncedClickListener(delayInMillis) {

    override fun onDebouncedClick(view: View) {
        fragment.copyReferralCode(model.referralCode)
    }
}
