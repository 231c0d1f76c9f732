/*
 * Forwards a badge-group click, with the clicked badge type and the previous group badge, to the
 * fragment's handleBadgeGroupClicked.
 */
package com.alsaria.zap.deals.main

class BadgeClickHandler(
    private val fragment: MesraDealsFragment
) : (String, String) -> Unit {
    override fun invoke(clickedBadgeType: String, previousGroupBadge: String) {
        with(fragment) {
            handleBadgeGroupClicked(clickedBadgeType, previousGroupBadge)
        }
    }
}
