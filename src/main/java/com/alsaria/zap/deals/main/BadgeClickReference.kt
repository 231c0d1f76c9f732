/*
 * Adapts a two-string callback, taking the group then the badge, into a call to the fragment's
 * onBadgeClick with both arguments in the same order.
 */
package com.alsaria.zap.deals.main


internal class BadgeClickReference(
    private val fragment: MesraDealsFragment2,
) : (String, String) -> Unit {
    override fun invoke(group: String, badge: String) {
        fragment.onBadgeClick(group, badge)
    }
}
