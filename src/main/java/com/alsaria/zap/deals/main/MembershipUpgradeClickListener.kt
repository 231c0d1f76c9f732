/*
 * Debounced handler for the membership upgrade click: it first sends the click to the fragment's
 * event sink, then opens the membership tier screen tagged with the Mesra deal source.
 */
package com.alsaria.zap.deals.main

import android.view.View
import com.alsaria.zap.membership.MembershipTierSource
import app.ui.DebouncedClickListener
import wg.MesraDealsViewEvent

class MembershipUpgradeClickListener(
    delay: Long,
    private val fragment: MesraDealsFragment,
) : DebouncedClickListener(delay) {
    override fun onDebouncedClick(view: View) {
        fragment.eventSink.send(MesraDealsViewEvent.ViewEventType.MEMBERSHIP_UPGRADE_CLICKED)
        fragment.mesraHost.membershipRouter.openMembershipTier(MembershipTierSource.MESRA_DEAL)
    }
}
